/*
 * Shows a long toast on the application context, swapping the user-not-found message for a
 * login-expired notice.
 */
package com.zero.you.vip.base;

import com.zero.you.vip.cache.ToastUtil;

class ToastMessageRunnable implements Runnable {
    final BaseActivity activity;
    final String message;

    ToastMessageRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Exact match only; any other text, or null, is passed to the toast unchanged.
        if ("用户不存在".equals(message)) {
            ToastUtil.showLongToast(activity.getApplicationContext(), "登录信息已过期");
        } else {
            ToastUtil.showLongToast(activity.getApplicationContext(), message);
        }
    }
}
