/*
 * Runs work on the main thread through one Handler bound to the main Looper, or starts it on a new
 * thread. The static initialiser captures the main Looper's thread, so isMainThread is a plain
 * reference comparison.
 */
package com.ralradex.base.common.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static Handler mainHandler;
    private static Thread mainThread;

    static {
        Looper looper = Looper.getMainLooper();
        mainThread = looper.getThread();
        mainHandler = new Handler(looper);
    }

    public static boolean isMainThread() {
        return mainThread == Thread.currentThread();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            // On the main thread the runnable runs synchronously before this returns; from any
            // other thread it is queued and runs later.
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread, so the runnable never runs inline.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /** Takes back a runnable that runOnMainThread or runOnMainThreadDelayed queued and that has not run yet. */
    public static void removeFromMainThread(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        // Starts a new, unpooled thread for each call.
        new Thread(runnable).start();
    }

}
