/*
 * A second click listener with the same captured state: the activity, the ordered map and a URL
 * string, each fixed in a final field before onClick can run.
 */
package com.mobile.auth.gatewayauth;

import android.view.View;

import java.util.LinkedHashMap;

class LoginAuthActivity$3 implements View.OnClickListener {
  final LoginAuthActivity this$0;
  final LinkedHashMap val$linkedHashMap;
  final String val$strUrl;

  @Override
  public native void onClick(View view);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$3(LoginAuthActivity activity, LinkedHashMap linkedHashMap, String strUrl) {
    this$0 = activity;
    val$linkedHashMap = linkedHashMap;
    val$strUrl = strUrl;
  }
}
