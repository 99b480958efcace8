/*
 * Run on the main thread by SettingLogicNativeManager.toast. It shows msg as a short Toast using
 * the activity found under the key; a Toast needs a thread with a Looper, which the main-thread
 * post provides.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;
import android.widget.Toast;

import com.zero.you.vip.reactnative.base.ContextRegistry;

class ToastTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityKey;
    final String msg;

    ToastTask(SettingLogicNativeManager manager, String activityKey, String msg) {
        this.manager = manager;
        this.activityKey = activityKey;
        this.msg = msg;
    }

    @Override
    public void run() {
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
