/*
 * Run on the main thread by SettingLogicNativeManager.bindTaobao. It looks up the activity
 * registered under the key sent from JavaScript and starts BindTbDialogActivity from it; when the
 * key matches no activity, nothing happens.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;
import android.content.Intent;

import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class BindTaobaoTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityKey;

    BindTaobaoTask(SettingLogicNativeManager manager, String activityKey) {
        this.manager = manager;
        this.activityKey = activityKey;
    }

    @Override
    public void run() {
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity != null) {
            activity.startActivity(new Intent(activity, BindTbDialogActivity.class));
        }
    }
}
