package com.zero.you.vip.activity;

/**
 * Runnable that BindLoginCallback posts to the UI thread when login fails with code 10004. It
 * shows the user-cancelled-binding message through the bind activity.
 */
class UnbindCancelTask implements Runnable {
    final BindLoginCallback activity;

    UnbindCancelTask(BindLoginCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.activity.runAsyncTask("用户取消绑定");
    }
}
