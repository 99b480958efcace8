package com.mobile.auth.gatewayauth;

import android.view.View;

/**
 * Another click listener holding just the outer activity; the click is handled entirely in native
 * code.
 */
class LoginAuthActivity$5 implements View.OnClickListener {
  final LoginAuthActivity this$0;

  @Override
  public native void onClick(View view);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$5(LoginAuthActivity activity) {
    this$0 = activity;
  }
}
