/*
 * Tap handler on SubLoginActivity for getting a verification code: it calls requestCaptcha first
 * and logs the click event afterwards, the same event LoginActivity's retry listener sends.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;

class SubLoginRetryClickListener implements View.OnClickListener {
    final SubLoginActivity activity;

    SubLoginRetryClickListener(SubLoginActivity subLoginActivity) {
        activity = subLoginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestCaptcha();
        PageEvents.LoginEvents.clickGetVerificationCode();
    }
}
