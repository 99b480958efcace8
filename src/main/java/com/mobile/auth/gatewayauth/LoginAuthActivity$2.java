/*
 * Click listener whose native onClick can use the outer activity, a linked hash map and a URL
 * string, all captured at construction; the map keeps insertion order.
 */
package com.mobile.auth.gatewayauth;

import android.view.View;

import java.util.LinkedHashMap;

class LoginAuthActivity$2 implements View.OnClickListener {
  final LoginAuthActivity this$0;
  final LinkedHashMap val$linkedHashMap;
  final String val$strUrl;

  @Override
  public native void onClick(View view);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$2(LoginAuthActivity activity, LinkedHashMap linkedHashMap, String strUrl) {
    this$0 = activity;
    val$linkedHashMap = linkedHashMap;
    val$strUrl = strUrl;
  }
}
