/*
 * Binds SubLoginActivity's view fields to views looked up by id in a source view, and clears them
 * again on unbind. The constructor must run after the layout exists, since every lookup is
 * required. Unbind may run only once, because a second call throws.
 */
package com.zero.you.vip.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;

public class SubLoginActivity_ViewBinding implements Unbinder {
  private SubLoginActivity target;

  @UiThread
  public SubLoginActivity_ViewBinding(SubLoginActivity target, View source) {
    this.target = target;

    // Each field is found by id and cast to its declared type; the description string names the
    // field in the error thrown if a view is missing or of the wrong type.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_account'", EditText.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_userAgreement, "field 'tvUserAgreement'", TextView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    // et_account is bound to the view with id et_phone and tvGetCaptcha to tv_submit, so field
    // names and layout ids differ here.
    target.tvGetCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvGetCaptcha'", TextView.class);
    target.checkBoxHide = Utils.findRequiredViewAsType(source, R.id.checkbox_hide, "field 'checkBoxHide'", CheckBox.class);
    // clRoot and viewGuideBottom are kept as plain View, so no type check is made for them.
    target.clRoot = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.tvOneClickLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_click_login, "field 'tvOneClickLogin'", TextView.class);
    target.viewGuideBottom = Utils.findRequiredView(source, R.id.guide_bottom, "field 'viewGuideBottom'");
    target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'tvGuideTitle'", TextView.class);
    target.ivGuideStep1 = Utils.findRequiredViewAsType(source, R.id.iv_guide_step1, "field 'ivGuideStep1'", ImageView.class);
    target.ivGuideStep2 = Utils.findRequiredViewAsType(source, R.id.iv_guide_step2, "field 'ivGuideStep2'", ImageView.class);
    target.tvGuideStep1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_step1, "field 'tvGuideStep1'", TextView.class);
    target.tvGuideStep2 = Utils.findRequiredViewAsType(source, R.id.tv_guide_step2, "field 'tvGuideStep2'", TextView.class);
    target.imArrow = Utils.findRequiredViewAsType(source, R.id.im_arrow, "field 'imArrow'", ImageView.class);
    target.tvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling fields on an activity
    // already released.
    this.target = null;

    target.et_account = null;
    target.tvUserAgreement = null;
    target.tvHide = null;
    target.tvGetCaptcha = null;
    target.checkBoxHide = null;
    target.clRoot = null;
    target.tvOneClickLogin = null;
    target.viewGuideBottom = null;
    target.tvGuideTitle = null;
    target.ivGuideStep1 = null;
    target.ivGuideStep2 = null;
    target.tvGuideStep1 = null;
    target.tvGuideStep2 = null;
    target.imArrow = null;
    target.tvWxLogin = null;
  }
}
