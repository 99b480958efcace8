/*
 * Run on the main thread by SettingLogicNativeManager.jumpToTaoBaoDandingInfoView. It starts
 * UnbindActivity from the activity found under the key, passing the value JavaScript sent as
 * requestAuthCode in the nick extra; nothing happens if no activity matches.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;
import android.content.Intent;

import com.zero.you.vip.activity.UnbindActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class UnbindTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityKey;
    final String nick;

    UnbindTask(SettingLogicNativeManager manager, String activityKey, String nick) {
        this.manager = manager;
        this.activityKey = activityKey;
        this.nick = nick;
    }

    @Override
    public void run() {
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity != null) {
            Intent intent = new Intent(activity, UnbindActivity.class);
            intent.putExtra("nick", nick);
            activity.startActivity(intent);
        }
    }
}
