/*
 * Run on the main thread by SettingLogicNativeManager.showPrivacyProtocol. It resolves the
 * JS-supplied key to an activity through ContextRegistry and launches the privacy protocol screen
 * from it, doing nothing if no activity is found.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;

import com.zero.you.vip.activity.ProtocolActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class PrivacyProtocolTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityKey;

    PrivacyProtocolTask(SettingLogicNativeManager manager, String activityKey) {
        this.manager = manager;
        this.activityKey = activityKey;
    }

    @Override
    public void run() {
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity != null) {
            ProtocolActivity.launchPrivacyProtocol(activity);
        }
    }
}
