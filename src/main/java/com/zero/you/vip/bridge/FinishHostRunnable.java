/*
 * Finishes the host's Activity. The Activity is reached either directly from the host Context or
 * through the base context of a MutableContextWrapper.
 */
package com.zero.you.vip.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;

class FinishHostRunnable implements Runnable {
    final JsBridge dispatcher;

    FinishHostRunnable(JsBridge dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Context hostContext = dispatcher.webHost.getContext();
        if (hostContext instanceof Activity) {
            ((Activity) hostContext).finish();
        }

        // A wrapper whose base context is not an Activity, or any other kind of Context, finishes
        // nothing. The two type checks cannot both match one object.
        Context context = dispatcher.webHost.getContext();
        if (context instanceof MutableContextWrapper) {
            Context baseContext = ((MutableContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                ((Activity) baseContext).finish();
            }
        }
    }
}
