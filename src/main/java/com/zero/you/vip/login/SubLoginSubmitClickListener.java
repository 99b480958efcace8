/*
 * A submit tap on SubLoginActivity starts one-click login, the same call the exit dialog's confirm
 * action makes through DialogActionCallback.
 */
package com.zero.you.vip.login;

import android.view.View;

class SubLoginSubmitClickListener implements View.OnClickListener {
    final SubLoginActivity activity;

    SubLoginSubmitClickListener(SubLoginActivity subLoginActivity) {
        activity = subLoginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startOneClickLogin();
    }
}
