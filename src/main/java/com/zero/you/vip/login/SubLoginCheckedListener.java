/*
 * On each checked-state change of the checkbox it watches, it logs the new state to analytics and
 * stores it as the "isCheck" extra, so the choice travels with SubLoginActivity's intent.
 */
package com.zero.you.vip.login;

import android.widget.CompoundButton;

import com.ralradex.analytics.event.AppEvents;

class SubLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SubLoginActivity activity;

    SubLoginCheckedListener(SubLoginActivity subLoginActivity) {
        activity = subLoginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppEvents.LoginEvents.trackPrivacyPolicyClick(isChecked);
    activity.getIntent().putExtra("isCheck", isChecked);
    }
}
