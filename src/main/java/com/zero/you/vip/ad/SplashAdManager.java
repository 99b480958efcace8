package com.zero.you.vip.ad;

import android.app.Activity;
import android.app.Application;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.activity.SplashAdActivity;

public class SplashAdManager {

    static int startedActivityCount;

    static long lastBackgroundTime;

    static boolean inBackground;

    static boolean shouldReloadAd;

    static void showSplashIfIdle(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        if (lastBackgroundTime > 0 && (currentTimeMillis - lastBackgroundTime) > 1000 * 5) {
            SplashAdActivity.startBackAction(activity, 3 * 1000);
        }
    }

    public static void registerCallbacks(Application application) {
        // Activities already started when the consent is given (the splash that asked for it)
        // count too, or their stop would read as the app going to the background.
        startedActivityCount = BcBuyApplication.loginTimes;
        application.registerActivityLifecycleCallbacks(new SplashAdLifecycleCallback());
    }

}
