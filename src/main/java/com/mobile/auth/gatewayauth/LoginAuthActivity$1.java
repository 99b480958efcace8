/*
 * Reacts to a dialog being shown by running native code that holds the login activity passed to
 * its constructor.
 */
package com.mobile.auth.gatewayauth;

import android.content.DialogInterface;

class LoginAuthActivity$1 implements DialogInterface.OnShowListener {
  final LoginAuthActivity this$0;

  @Override
  public native void onShow(DialogInterface dialog);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$1(LoginAuthActivity activity) {
    this$0 = activity;
  }
}
