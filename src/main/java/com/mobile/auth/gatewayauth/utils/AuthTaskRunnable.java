/*
 * Runnable that pairs an AuthTask with an int; both are fixed at construction and run() is native.
 */
package com.mobile.auth.gatewayauth.utils;

class AuthTaskRunnable implements Runnable {

    final AuthTask task;
    final int value;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    AuthTaskRunnable(AuthTask taskToExecute, int valueToUse) {
        this.task = taskToExecute;
        this.value = valueToUse;
    }

    @Override
    public native void run();
}
