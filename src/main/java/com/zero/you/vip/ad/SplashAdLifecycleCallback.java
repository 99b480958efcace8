/*
 * Tracks whether the app is in the foreground or background by counting started activities in
 * SplashAdManager's static fields. A stop that brings the count to 0 records the time. On the next
 * start, showSplashIfIdle decides on the splash before that time is cleared.
 */
package com.zero.you.vip.ad;

import android.app.Activity;

import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.function.luckdraw.LuckDrawHelper;
import com.zero.you.vip.dialog.ActivityLifecycleAdapter;

final class SplashAdLifecycleCallback extends ActivityLifecycleAdapter {
    @Override
    public void onActivityStarted(Activity activity) {
        ++SplashAdManager.startedActivityCount;
        SplashAdManager.inBackground = false;
        LogUtil.debug("SplashAdManager", "onActivityStarted " + activity.getClass().getSimpleName() + ",mStartedCount: " + SplashAdManager.startedActivityCount);
        // This must run before lastBackgroundTime is reset below. For example, a stop at t and a
        // start at t+6000 ms give a 6000 ms gap, which is above 5000, so the splash opens for 3000
        // ms.
        SplashAdManager.showSplashIfIdle(activity);
        // A count of 1 means the app has just come to the foreground from having no started
        // activity.
        if (SplashAdManager.startedActivityCount == 1) {
            PageEvents.AppStartEvents.startApp(AttributionManager.Companion.getInstance().getPkgAttr2().getAppCh(), SplashAdManager.shouldReloadAd);
            LuckDrawHelper.getInstance().cancelNotification();
        }
        SplashAdManager.lastBackgroundTime = 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.debug("SplashAdManager", "onActivityStopped " + activity.getClass().getSimpleName() + ",mStartedCount: " + SplashAdManager.startedActivityCount);
        --SplashAdManager.startedActivityCount;
        // This is set on every stop, so every app-start event after the first stop reports true.
        SplashAdManager.shouldReloadAd = true;
        if (SplashAdManager.startedActivityCount == 0) {
            SplashAdManager.lastBackgroundTime = System.currentTimeMillis();
            SplashAdManager.inBackground = true;
            LuckDrawHelper.getInstance().onEnterBackground(activity);
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.debug("SplashAdManager", "onActivityResumed " + activity.getClass().getSimpleName());
        SplashAdManager.lastBackgroundTime = 0;
    }
}
