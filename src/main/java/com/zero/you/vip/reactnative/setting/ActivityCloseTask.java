/*
 * Looks up an activity by name in the shared ContextRegistry and, if it is a BaseActivity, hides
 * its loading indicator. If no activity matches, or the match is another type, run does nothing.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;

import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class ActivityCloseTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityName;

    ActivityCloseTask(SettingLogicNativeManager manager, String activityName) {
        this.manager = manager;
        this.activityName = activityName;
    }

    @Override
    public void run() {
        // The lookup happens when run executes, not at construction, so it finds whichever
        // activity is registered under that name at that moment.
        Activity activity = ContextRegistry.getInstance().findActivity(activityName);
        if (activity != null && activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.dismissLoading();
        }
    }
}
