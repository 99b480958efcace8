/*
 * Reports online time in fixed slices on a background handler thread. init starts the onlineTime
 * thread and has to run before start or reportAndStop, since both use the handler. start posts
 * message 0, and each delivered message reports its interval in milliseconds and schedules the
 * next one, so with intervals {60} a 60000 ms report goes out every 60 s. reportAndStop reports
 * the unfinished slice when it ran over 20 s, then removes all pending messages.
 */
package com.zero.you.vip.ad;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ralradex.analytics.event.AppEvents;

public class OnlineTimeTracker {
    private final int[] intervals;
    private Handler handler;
    private Message m;
    public static int reportedCount = 0;

    private OnlineTimeTracker() {
        // Seconds between online_time reports; the last entry repeats.
        intervals = new int[]{60};
    }

    public static OnlineTimeTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    final void reportAndStop() {
        if (m != null && (m.obj instanceof Long)) {
            long startTime = (Long) m.obj;
            long now = System.currentTimeMillis();
            long dt = now - startTime;
            long target = m.getWhen();
            // dt is the time since the pending slice was scheduled. Only slices over 20 s, e.g.
            // 45000 ms, are reported, and only when the message's target time is before now.
            if (dt > 20000 && target < now) {
                AppEvents.LaunchEvents.trackOnlineDuration(dt);
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    final void start() {
        scheduleNext(0);
    }

    public void init(Application application) {
        HandlerThread handlerThread = new HandlerThread("onlineTime");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), msg -> {
            int what = msg.what;
            // msg.what is the index into intervals; it stops growing at the last entry, so that
            // interval repeats.
            int delaySec = intervals[what];
            AppEvents.LaunchEvents.trackOnlineDuration(delaySec * 1000);
            if (what < intervals.length - 1) {
                what++;
            }
            scheduleNext(what);
            return true;
        });
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    private void scheduleNext(int what) {
        m = Message.obtain();
        m.what = what;
        // The send time is kept on the message so reportAndStop can measure the unfinished slice.
        m.obj = System.currentTimeMillis();
        handler.sendMessageDelayed(m, intervals[what] * 1000);
    }

    static class InstanceHolder {
        static final OnlineTimeTracker INSTANCE = new OnlineTimeTracker();
    }
}
