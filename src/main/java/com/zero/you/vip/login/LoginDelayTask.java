/*
 * Runnable that only calls SubLoginActivity.focusAndShowKeyboard, so that step can be posted or
 * scheduled for later.
 */
package com.zero.you.vip.login;

class LoginDelayTask implements Runnable {
    final SubLoginActivity activity;

    LoginDelayTask(SubLoginActivity subLoginActivity) {
        activity = subLoginActivity;
    }

    @Override
    public void run() {
        activity.focusAndShowKeyboard();
    }
}
