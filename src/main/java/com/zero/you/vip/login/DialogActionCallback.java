/*
 * Confirming the login exit dialog on SubLoginActivity calls its startOneClickLogin; no other
 * dialog action is handled here.
 */
package com.zero.you.vip.login;

import com.zero.you.vip.widget.dialog.LoginExitDialog;

class DialogActionCallback implements LoginExitDialog.ExitCallback {
    final SubLoginActivity activity;

    DialogActionCallback(SubLoginActivity subLoginActivity) {
        activity = subLoginActivity;
    }

    @Override
    public void onConfirmed() {
        activity.startOneClickLogin();
    }
}
