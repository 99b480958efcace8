/*
 * Confirming the login exit dialog on LoginActivity starts its auth flow, the same call
 * LoginSubmitClickListener makes on a submit tap.
 */
package com.zero.you.vip.login;

import com.zero.you.vip.widget.dialog.LoginExitDialog;

class LoginDialogCallback implements LoginExitDialog.ExitCallback {
    final LoginActivity activity;

    LoginDialogCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onConfirmed() {
        activity.startAuthFlow();
    }
}
