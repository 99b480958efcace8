/*
 * Mirrors each activity's lifecycle into shared state on BcBuyApplication and into RNBaseManager
 * page events. Creation and destruction add and remove the activity in activityStack and
 * ContextRegistry. Start and resume set mainActivity and currentActivity. The static loginTimes
 * counter rises on each start and falls on each stop, and its value gates the foreground and
 * background signals and the OnlineTimer.
 */
package com.zero.you.vip;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.base.analytics.AnalyticsSDK;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.ad.MarketingManager;
import com.zero.you.vip.ad.OnlineTimer;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.reactnative.base.RNBaseManager;

/**
 * Tracks created activities (also in React Native's ContextRegistry, which gives them their
 * tokens, and RNBaseManager, which tells JS of each page's lifecycle), the latest started and
 * resumed ones, and a count of started activities used to detect foreground and background.
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Owner whose activity fields and stack these callbacks update.
     */
    final BcBuyApplication application;

    ActivityLifecycleTracker(BcBuyApplication owner) {
        this.application = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        application.activityStack.push(activity);
        ContextRegistry.getInstance().registerActivity(activity);
        LogUtil.debug("BcBuyApplication", "onActivityCreated " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        application.mainActivity = activity;
        RNBaseManager.getInstance().onPageStart(activity);
        // Counts activities that are started but not yet stopped: A starts (1), B starts (2), A
        // stops (1), and the app stays in the foreground.
        BcBuyApplication.loginTimes++;
        LogUtil.info("mCount", BcBuyApplication.loginTimes + "++++++");
        if (activity instanceof LoginActivity) {
            OnlineTimer.getInstance().setPaused(false);
        }

        // A paused timer is stopped and a new tick is scheduled on this start.
        if (OnlineTimer.getInstance().isPaused()) {
            OnlineTimer.getInstance().stopTimer();
            OnlineTimer.getInstance().scheduleTick();
            LogUtil.info("TAG_SDK", "我进入了");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.currentActivity = activity;
        RNBaseManager.getInstance().onPageResume(activity);
        AnalyticsSDK.onResume();
        MarketingManager.getInstance().onResume();
        // With one started activity, this resume sends onAppLifecycle(false); with two or more it
        // is skipped.
        if (BcBuyApplication.loginTimes == 1) {
            RNBaseManager.getInstance().onAppLifecycle(false);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsSDK.onPause();
        RNBaseManager.getInstance().onPagePause(activity);
        MarketingManager.getInstance().onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clear mainActivity only if this activity still holds it, since a newer start may have
        // replaced it.
        if (application.mainActivity == activity) {
            application.mainActivity = null;
        }
        LogUtil.debug("BcBuyApplication", "onActivityStopped " + activity.getClass().getSimpleName());
        BcBuyApplication.loginTimes--;
        RNBaseManager.getInstance().onPageStop(activity);
        // Zero means no activity remains started, so the timer stops and onAppLifecycle(true)
        // reports the background state.
        if (BcBuyApplication.loginTimes == 0) {
            OnlineTimer.getInstance().stopTimer();
            RNBaseManager.getInstance().onAppLifecycle(true);

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Reverses the push and registration done in onActivityCreated.
        application.activityStack.remove(activity);
        RNBaseManager.getInstance().onPageDestroy(activity);
        ContextRegistry.getInstance().removeActivity(activity);
        LogUtil.debug("BcBuyApplication", "onActivityDestroyed " + activity.getClass().getSimpleName());
    }
}
