/*
 * Tap handler for the user agreement link on SubLoginActivity: it records the click event, then
 * opens the user protocol page through ProtocolActivity, with the activity as context.
 */
package com.zero.you.vip.login;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.activity.ProtocolActivity;

class SubLoginUserAgreementClickListener implements View.OnClickListener {
    final SubLoginActivity activity;

    SubLoginUserAgreementClickListener(SubLoginActivity subLoginActivity) {
        activity = subLoginActivity;
    }

    @Override
    public void onClick(View view) {
        PageEvents.LoginEvents.clickUserAgreement();
        ProtocolActivity.launchUserProtocol(activity);
    }
}
