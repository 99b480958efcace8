/*
 * Runnable holding an Activity and a text; the strong reference keeps that Activity alive for as
 * long as the runnable is held.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

final class DialogRunnable implements Runnable {
    final Activity activity;
    final String text;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    DialogRunnable(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
