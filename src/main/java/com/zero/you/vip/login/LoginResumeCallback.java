/*
 * Continuation for a suspended step started from LoginActivity: whatever the result, it hides
 * loading, hides the bottom guide when ads are disabled, and restores checkBoxHide.
 */
package com.zero.you.vip.login;

import android.content.Intent;

import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.coroutine.PrintingContinuation;


class LoginResumeCallback extends PrintingContinuation<kotlin.Unit> {
    final LoginActivity activity;
    final Intent intent;

    LoginResumeCallback(LoginActivity loginActivity, Intent intent) {
        activity = loginActivity;
        this.intent = intent;
    }

    @Override
    public void resumeWith(Object result) {
        activity.dismissLoading();
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            activity.hideGuideBottom();
        }
        // The "isCheck" extra saved by the checked-change listener wins; without it the box falls
        // back to LoginUiHelper's default.
        activity.checkBoxHide.setChecked(intent.getBooleanExtra("isCheck", LoginUiHelper.shouldCheckPrivacyByDefault()));
    }
}
