/*
 * Tap handler for the get-verification-code control on LoginActivity: it requests the captcha
 * first and only then logs the click event.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;

class LoginRetryClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRetryClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onGetCaptchaClick();
        PageEvents.LoginEvents.clickGetVerificationCode();
    }
}
