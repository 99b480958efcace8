/*
 * Run on the main thread by SettingLogicNativeManager.jumpToWriteOff. It resolves the key to any
 * registered context, not only an activity, and starts WriteOffActivity from it, doing nothing
 * when no context is found.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zero.you.vip.activity.WriteOffActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class WriteOffTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityKey;

    WriteOffTask(SettingLogicNativeManager manager, String activityKey) {
        this.manager = manager;
        this.activityKey = activityKey;
    }

    @Override
    public void run() {
        Context context = ContextRegistry.getInstance().findContext(activityKey);
        if (context != null) {
            Intent intent = new Intent(context, WriteOffActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an activity, such as the application context; an activity context starts it in
            // its own task without the flag.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
