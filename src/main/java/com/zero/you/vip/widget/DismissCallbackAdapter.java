/*
 * Turns a platform dialog dismiss event into a PopupQueue.DismissListener call. The
 * DialogInterface argument is dropped, and nothing happens when no callback was given.
 */
package com.zero.you.vip.widget;

import android.content.DialogInterface;

import com.zero.you.vip.ad.PopupQueue;

class DismissCallbackAdapter implements DialogInterface.OnDismissListener {

    final CustomDialog host;
    final PopupQueue.DismissListener callback;

    DismissCallbackAdapter(final CustomDialog dialog, PopupQueue.DismissListener callback) {
        this.host = dialog;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null callback is allowed, so the adapter can be attached to any dialog whether or not
        // it takes part in the popup queue.
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
