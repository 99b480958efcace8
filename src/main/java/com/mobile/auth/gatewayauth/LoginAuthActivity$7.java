package com.mobile.auth.gatewayauth;

import android.widget.CompoundButton;

/**
 * Listens for checked-state changes on a compound button and passes the button and its new state
 * to native code, keeping the outer activity.
 */
class LoginAuthActivity$7 implements CompoundButton.OnCheckedChangeListener {
  final LoginAuthActivity this$0;

  @Override
  public native void onCheckedChanged(CompoundButton button, boolean checked);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$7(LoginAuthActivity activity) {
    this$0 = activity;
  }
}
