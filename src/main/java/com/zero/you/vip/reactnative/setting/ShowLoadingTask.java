/*
 * Run on the main thread by SettingLogicNativeManager.showLoading. It calls showLoading on the
 * activity registered under the key, but only when that activity extends BaseActivity; any other
 * activity, or no match, leads to nothing.
 */
package com.zero.you.vip.reactnative.setting;

import android.app.Activity;

import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class ShowLoadingTask implements Runnable {
    final SettingLogicNativeManager manager;
    final String activityKey;

    ShowLoadingTask(SettingLogicNativeManager manager, String activityKey) {
        this.manager = manager;
        this.activityKey = activityKey;
    }

    @Override
    public void run() {
        Activity activity = ContextRegistry.getInstance().findActivity(activityKey);
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }
}
