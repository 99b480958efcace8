/*
 * Turns foreground and background notifications into session start and end events. onBackground
 * records the time and schedules a session-end callback on the main thread after timeoutMs.
 * onForeground cancels that callback and starts a new session only when the app was away for at
 * least timeoutMs. The default listener logs "game_start" or "game_end" and starts or stops the
 * heartbeat.
 */
package com.base.analytics.lifecycle;

import com.base.analytics.event.AnalyticsSdk;
import com.base.analytics.event.HeartBeatHandler;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.ThreadUtils;

public class AppLifecycle {

    interface LifecycleListener {
        void onAppStart();
        void onAppEnd();
    }

    private Runnable pendingTask = null;
    private long backgroundSince = 0;
    /**
     * With 600 ms, a move to background at t=1000 and back to foreground at t=1400 gives 400 <
     * 600, so the pending end is cancelled and no start fires. Because backgroundSince starts at
     * 0, the first onForeground fires onAppStart.
     */
    private int timeoutMs = 600;

    LifecycleListener listener = new LifecycleListener() {
        @Override
        public void onAppStart() {
            LogUtil.debug("XXLOG: onAppStart");
            AnalyticsSdk.trackEventWithParams("game_start", null);
            HeartBeatHandler.getInstance().startHeartBeat();
        }

        @Override
        public void onAppEnd() {
            LogUtil.debug("XXLOG: onAppEnd");
            AnalyticsSdk.trackEventWithParams("game_end", null);
            HeartBeatHandler.getInstance().stopHeartBeat();
        }
    };

    public void onForeground() {
        if (pendingTask != null) {
            ThreadUtils.removeFromMainThread(pendingTask);
        }

        // A return within the timeout counts as the same session
        if (System.currentTimeMillis() - backgroundSince < timeoutMs) {
            return;
        }

        if (listener != null) {
            listener.onAppStart();
        }
    }

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public void onBackground() {
        backgroundSince = System.currentTimeMillis();
        // The session ends only if the app stays in background past the timeout
        pendingTask = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAppEnd();
                }
            }
        };
        ThreadUtils.runOnMainThreadDelayed(pendingTask, timeoutMs);
    }


}
