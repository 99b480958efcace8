/*
 * Listens to every activity's lifecycle on behalf of ActivityTracker and keeps its activity stack,
 * resumed activity and started activity up to date. It counts started activities: the count
 * reaching 0 means the app went to the background, and the first resume after the count becomes 1
 * means it returned. These transitions stop or resume OnlineTimer and notify RNBaseManager.
 */
package com.zero.you.vip.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.ad.OnlineTimer;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.reactnative.base.RNBaseManager;

class ActivityLifecycleCallback extends ActivityLifecycleAdapter {
    final ActivityTracker tracker;
    /**
     * Set when the started count becomes 1 and cleared by the next resume, so the foreground
     * notice is sent once per return.
     */
    private boolean enteringForeground;

    ActivityLifecycleCallback(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle b) {
        tracker.activityStack.push(activity);
        LogUtil.debug(ActivityTracker.tag, "onActivityCreated " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the activity wherever it sits in the stack, not only from the top.
        tracker.activityStack.remove(activity);
        LogUtil.debug(ActivityTracker.tag, "onActivityDestroyed " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.resumedActivity = activity;

        // The first resume after the started count went from zero to one is taken as the return
        // to the foreground.
        if (enteringForeground) {
            enteringForeground = false;
            // 应用从后台切回前台（第一个 Activity 进入可见状态）
            RNBaseManager.getInstance().onAppLifecycle(false);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.startedActivity = activity;
        ActivityTracker.startedCount++;
        // The count is shared across all activities of the process, so going from one to two
        // started activities does not set the flag.
        if (ActivityTracker.startedCount == 1) {
            enteringForeground = true;
        }
        LogUtil.error(ActivityTracker.tag, "mCount= " + ActivityTracker.startedCount + "++++++");

        if (activity instanceof LoginActivity) {
            // Starting the login screen clears paused, so the resume step below is skipped for it.
            OnlineTimer.getInstance().setPaused(false);
        }

        // paused is set by stopTimer() when the app went to the background. Calling stopTimer()
        // here clears any queued tick, so scheduleTick() leaves exactly one.
        if (OnlineTimer.getInstance().isPaused()) {
            OnlineTimer.getInstance().stopTimer();
            OnlineTimer.getInstance().scheduleTick();
            LogUtil.error(ActivityTracker.tag, "TAG_SDK 我进入了");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Cleared only if no other activity has started since, so a newer started activity is
        // kept.
        if (tracker.startedActivity == activity) {
            tracker.startedActivity = null;
        }
        LogUtil.debug(ActivityTracker.tag, "onActivityStopped " + activity.getClass().getSimpleName());
        ActivityTracker.startedCount--;

        if (ActivityTracker.startedCount == 0) {
            // Stopping the timer here marks it paused, which is what later lets onActivityStarted
            // resume it.
            OnlineTimer.getInstance().stopTimer();

            // 应用切到后台（没有 Activity 可见）
            RNBaseManager.getInstance().onAppLifecycle(true);
        }
    }

}
