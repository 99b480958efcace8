/*
 * Records each checked-state change as the "isCheck" extra on LoginActivity's intent, which
 * LoginResumeCallback later reads to restore checkBoxHide.
 */
package com.zero.you.vip.login;

import android.widget.CompoundButton;

class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginCheckedListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.getIntent().putExtra("isCheck", isChecked);
    }
}
