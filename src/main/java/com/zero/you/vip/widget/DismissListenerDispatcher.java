/*
 * On dialog dismissal, drains the host dialog's dismissListeners collection by popping entries
 * until it is empty, and calls each non-null listener with the dismissed dialog. Because entries
 * are removed as they run, a registered listener fires once and must be pushed again to fire on a
 * later dismissal.
 */
package com.zero.you.vip.widget;

import android.content.DialogInterface;

class DismissListenerDispatcher implements DialogInterface.OnDismissListener {
    final CustomDialog host;

    DismissListenerDispatcher(final CustomDialog dialog){
        host = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(host.dismissListeners != null) {
            // The size is re-checked on each pass, so a listener that pushes another listener
            // during its own callback also gets that one run before the loop ends.
            while (host.dismissListeners.size() > 0) {
                DialogInterface.OnDismissListener onDismiss = host.dismissListeners.pop();
                if(onDismiss != null) {
                    onDismiss.onDismiss(dialog);
                }
            }
        }
    }
}
