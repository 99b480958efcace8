/*
 * Run on the main thread by SettingLogicNativeManager.showVersionAlert. It finds the activity
 * registered under the key and calls AppUpdateHelper.loadSplashAd with it, returning early when no
 * activity matches.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;

import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class VersionAlertTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityKey;

    VersionAlertTask(SettingLogicNativeManager manager, String activityKey) {
        this.manager = manager;
        this.activityKey = activityKey;
    }

    @Override
    public void run() {
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity == null) {
            return;
        }
        AppUpdateHelper.loadSplashAd(activity, false, null);
    }
}
