/*
 * Connects LoginActivity's ten @BindView fields to their views by id. The constructor fills each
 * field from the source view, and unbind sets them back to null.
 */
package com.zero.you.vip.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * ButterKnife's findRequired helpers throw when an id is missing or the view has another type;
   * the quoted field name appears in that message.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_account'", EditText.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_userAgreement, "field 'tvUserAgreement'", TextView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    target.tvGetCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvGetCaptcha'", TextView.class);
    target.checkBoxHide = Utils.findRequiredViewAsType(source, R.id.checkbox_hide, "field 'checkBoxHide'", CheckBox.class);
    // clRoot and viewGuideBottom are declared as plain View, so they need no cast.
    target.clRoot = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.tvOneClickLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_click_login, "field 'tvOneClickLogin'", TextView.class);
    target.llHideAndAgreement = Utils.findRequiredViewAsType(source, R.id.ll_hide_and_agreement, "field 'llHideAndAgreement'", LinearLayout.class);
    target.viewGuideBottom = Utils.findRequiredView(source, R.id.guide_bottom, "field 'viewGuideBottom'");
    target.tvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
  }

  /**
   * The target is cleared first, so a second unbind throws instead of quietly nulling again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.tvUserAgreement = null;
    target.tvHide = null;
    target.tvGetCaptcha = null;
    target.checkBoxHide = null;
    target.clRoot = null;
    target.tvOneClickLogin = null;
    target.llHideAndAgreement = null;
    target.viewGuideBottom = null;
    target.tvWxLogin = null;
  }
}
