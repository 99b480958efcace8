/*
 * ButterKnife binder for WxLoginActivity. The constructor looks up five views inside the source
 * view and assigns them to the activity's fields. unbind clears those fields and may be called
 * only once.
 */
package com.zero.you.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;

public final class WxLoginActivity_ViewBinding implements Unbinder {
  private WxLoginActivity target;

  @UiThread
  public WxLoginActivity_ViewBinding(WxLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view has another type. The quoted
    // field description is used in that error message.
    target.checkBoxHide = Utils.findRequiredViewAsType(source, R.id.checkbox_hide, "field 'checkBoxHide'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_userAgreement, "field 'tvUserAgreement'", TextView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    target.viewWxLogin = Utils.findRequiredView(source, R.id.view_text_bg, "field 'viewWxLogin'");
  }

  @Override
  public void unbind() {
    WxLoginActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxHide = null;
    target.tvUserAgreement = null;
    target.tvHide = null;
    target.tvPhoneLogin = null;
    target.viewWxLogin = null;
  }
}
