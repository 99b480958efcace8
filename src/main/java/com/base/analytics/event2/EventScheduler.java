package com.base.analytics.event2;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the upload task at a steady interval on the main looper, from start on. The interval is in
 * seconds; a new one applies from the next run.
 */
public class EventScheduler {

    private static final long DEFAULT_INTERVAL_SECONDS = 30;

    private static final EventScheduler instance = new EventScheduler();

    private static volatile long stableUploadInterval = DEFAULT_INTERVAL_SECONDS;

    private Handler handler;
    private Runnable uploadTask;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            uploadTask.run();
            schedule();
        }
    };

    public static EventScheduler getInstance() {
        return instance;
    }

    public static void setStableUploadInterval(long intervalSeconds) {
        stableUploadInterval = intervalSeconds;
        instance.schedule();
    }

    public synchronized void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public void start(Runnable uploadTask) {
        synchronized (this) {
            this.uploadTask = uploadTask;
        }
        schedule();
    }

    /**
     * Replaces any pending run with one an interval from now; does nothing before init and start.
     */
    private synchronized void schedule() {
        if (handler == null || uploadTask == null) {
            return;
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, stableUploadInterval * 1000);
    }
}
