/*
 * Runnable that only calls LoginActivity.resetInputFocus, so the focus reset can be posted or
 * scheduled.
 */
package com.zero.you.vip.login;

class LoginDelayRunnable implements Runnable {
    final LoginActivity activity;

    LoginDelayRunnable(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void run() {
        activity.resetInputFocus();
    }
}
