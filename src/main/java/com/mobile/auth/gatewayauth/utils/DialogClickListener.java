/*
 * Dialog button listener holding a DialogRunnable; the click handling is native and receives the
 * dialog and the clicked button index.
 */
package com.mobile.auth.gatewayauth.utils;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

    final DialogRunnable runnable;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    DialogClickListener(DialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public native void onClick(DialogInterface dialogInterface, int i);
}
