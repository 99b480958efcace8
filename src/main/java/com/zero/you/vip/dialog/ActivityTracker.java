/*
 * Holds process-wide records of open activities: a stack in creation order, the last resumed and
 * last started activity, and a static count of started ones. These fields are filled only by the
 * ActivityLifecycleCallback that register() installs on the Application.
 */
package com.zero.you.vip.dialog;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import java.util.Stack;

public class ActivityTracker {
    static String tag = "ActivityLife";
    private static ActivityTracker instance;
    /**
     * Incremented on each start and decremented on each stop; 0 means no activity is visible.
     */
    static int startedCount = 0;
    @Nullable
    Activity startedActivity;
    Stack<Activity> activityStack = new Stack<>();
    Activity resumedActivity;

    private ActivityTracker() {

    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    @Nullable
    public Activity getStartedActivity() {
        return startedActivity;
    }

    public Stack<Activity> getActivityStack() {
        // Returns the live stack rather than a copy, so changes made by the caller affect the
        // tracker.
        return activityStack;
    }

    public int getUnfinishedCount() {
        int count = 0;
        for (Activity activity : activityStack) {
            // Activities that have called finish() but are not yet destroyed remain in the stack,
            // so they are skipped here.
            if (!activity.isFinishing()) {
                ++count;
            }
        }
        return count;
    }

    public Activity getResumedActivity() {
        return resumedActivity;
    }

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));
    }

}
