/*
 * A submit tap on LoginActivity starts the auth flow directly, with no analytics or checks of its
 * own.
 */
package com.zero.you.vip.login;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startAuthFlow();
    }
}
