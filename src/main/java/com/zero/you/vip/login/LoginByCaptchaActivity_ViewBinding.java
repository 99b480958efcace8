/*
 * Binds LoginByCaptchaActivity's viewGuideBottom field to the guide_bottom view, failing if that
 * id is missing. unbind clears the field and throws if called twice.
 */
package com.zero.you.vip.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;

public final class LoginByCaptchaActivity_ViewBinding implements Unbinder {
  private LoginByCaptchaActivity target;

  @UiThread
  public LoginByCaptchaActivity_ViewBinding(LoginByCaptchaActivity target, View source) {
    this.target = target;

    target.viewGuideBottom = Utils.findRequiredView(source, R.id.guide_bottom, "field 'viewGuideBottom'");
  }

  @Override
  public void unbind() {
    LoginByCaptchaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGuideBottom = null;
  }
}
