/*
 * Thread that prepares a Looper for itself and then blocks inside Looper.loop running its message
 * queue. CrashHandler starts one for each crash it handles.
 */
package com.zero.you.vip;

import android.os.Looper;

class LooperThread extends Thread {
    final CrashHandler handler;

    LooperThread(CrashHandler crashHandler) {
        this.handler = crashHandler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
