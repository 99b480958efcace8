/*
 * Runs the listener's handleTimeout on the Handler's thread when TimeoutRunnable's message
 * arrives. Returning false lets the Handler's own handleMessage also run.
 */
package com.zero.you.vip.utils;

import android.os.Handler;
import android.os.Message;

class TimeoutHandlerCallback implements Handler.Callback {
    final LocationUtils.SingleLocationListener listener;

    TimeoutHandlerCallback(LocationUtils.SingleLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        listener.handleTimeout();
        return false;
    }
}
