/*
 * Tap handler for the privacy policy link on LoginActivity: it records the click event first, then
 * opens the privacy protocol page through ProtocolActivity, using the activity as context.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.activity.ProtocolActivity;

class LoginPrivacyClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginPrivacyClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        PageEvents.LoginEvents.clickPrivacyPolicy();
        ProtocolActivity.launchPrivacyProtocol(activity);
    }
}
