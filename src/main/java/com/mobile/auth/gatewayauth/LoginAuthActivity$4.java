package com.mobile.auth.gatewayauth;

import android.view.View;

/**
 * Click listener that keeps only the outer activity and forwards each click to native code.
 */
class LoginAuthActivity$4 implements View.OnClickListener {
  final LoginAuthActivity this$0;

  @Override
  public native void onClick(View view);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$4(LoginAuthActivity activity) {
    this$0 = activity;
  }
}
