package com.mobile.auth.gatewayauth;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text span that carries a URL, a tag and a text color, all fixed at construction;
 * native code handles taps on the span.
 */
class LoginAuthActivity$8 extends ClickableSpan {
  final LoginAuthActivity this$0;
  final String val$strUrl;
  final String val$tag;
  final int val$textColor;

  @Override
  public native void onClick(View view);

  /**
   * Text layout calls this before drawing the span; it replaces the base version, which applies
   * the link color and an underline.
   */
  @Override
  public native void updateDrawState(TextPaint textPaint);

  static {
    System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
  }
  LoginAuthActivity$8(LoginAuthActivity activity, String strUrl, String tag, int textColor) {
    this$0 = activity;
    val$strUrl = strUrl;
    val$tag = tag;
    val$textColor = textColor;
  }
}
