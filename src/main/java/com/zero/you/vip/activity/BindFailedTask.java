/*
 * Runnable that BindLoginCallback posts to the UI thread when login fails with code 111. It shows
 * one of two messages through the bind activity, chosen by the online ad-disabled flag.
 */
package com.zero.you.vip.activity;

import com.zero.you.vip.ad.OnlineParamsManager;

class BindFailedTask implements Runnable {
    final BindLoginCallback activity;

    BindFailedTask(BindLoginCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            activity.activity.runAsyncTask("该淘宝账号已绑定过，不可重复绑定");
        } else {
            activity.activity.runAsyncTask("请稍后点击按钮");
        }
    }
}
