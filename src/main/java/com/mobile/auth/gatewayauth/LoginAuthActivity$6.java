package com.mobile.auth.gatewayauth;

import android.view.View;

/**
 * A further activity-bound click listener with no other captured state, handled in native code.
 */
class LoginAuthActivity$6 implements View.OnClickListener {
  final LoginAuthActivity this$0;

  @Override
  public native void onClick(View view);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$6(LoginAuthActivity activity) {
    this$0 = activity;
  }
}
