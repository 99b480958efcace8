/*
 * Completes a pending file-chooser callback with null when the chooser dialog is cancelled, so the
 * callback still receives a value when no choice is made.
 */
package com.zero.you.vip.webview.x5;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.ValueCallback;

class CancelCallbackListener implements DialogInterface.OnCancelListener {

    final X5WebViewFragment fragment;
    final ValueCallback callback;

    CancelCallbackListener(X5WebViewFragment fragment, ValueCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.onReceiveValue(null);
    }
}
