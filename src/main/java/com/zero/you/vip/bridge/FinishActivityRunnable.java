/*
 * Closes the Activity behind the bridge host, whether the host's Context is the Activity itself or
 * a MutableContextWrapper around one.
 */
package com.zero.you.vip.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;

class FinishActivityRunnable implements Runnable {
    final JsBridge dispatcher;

    FinishActivityRunnable(JsBridge dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        if (dispatcher.webHost.getContext() instanceof Activity) {
            ((Activity) dispatcher.webHost.getContext()).finish();
        }
        // Activity and MutableContextWrapper are separate ContextWrapper branches, so at most one
        // of the two checks matches, and finish runs at most once per run.
        if (dispatcher.webHost.getContext() instanceof MutableContextWrapper) {
            Context baseContext = ((MutableContextWrapper) dispatcher.webHost.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                ((Activity) baseContext).finish();
            }
        }
    }
}
