/*
 * Receives both StatusCallback outcomes, a and b, each with a result string, and handles them
 * natively using the outer activity.
 */
package com.mobile.auth.gatewayauth;

class LoginAuthActivity$9 implements StatusCallback {
  final LoginAuthActivity this$0;

  @Override
  public native void a(String result);
  @Override
  public native void b(String result);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$9(LoginAuthActivity activity) {
    this$0 = activity;
  }
}
