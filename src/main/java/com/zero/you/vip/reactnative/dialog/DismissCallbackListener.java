/*
 * Completes a React Native callback when a dialog closes, passing a null error and a fixed JSON
 * success string; with no callback the dismissal is ignored.
 */
package com.zero.you.vip.reactnative.dialog;

import android.content.DialogInterface;

import com.facebook.react.bridge.Callback;

class DismissCallbackListener implements DialogInterface.OnDismissListener {

    final RNDialogReactModule module;
    final Callback callback;

    DismissCallbackListener(RNDialogReactModule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.invoke(null, "{\"status\":\"succeed\"}");
        }
    }
}
