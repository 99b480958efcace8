package com.zero.you.vip.ad;

import android.app.Activity;

import com.zero.you.vip.dialog.ActivityLifecycleAdapter;

/**
 * Counts started activities in OnlineTimeTracker.reportedCount: the first one started starts the
 * online-time reports, the last one stopped reports the time since the last report and stops them.
 */
class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    final OnlineTimeTracker tracker;

    ActivityLifecycleTracker(OnlineTimeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++OnlineTimeTracker.reportedCount == 1) {
            tracker.start();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--OnlineTimeTracker.reportedCount == 0) {
            tracker.reportAndStop();
        }
    }
}
