/*
 * Clears the given activity's recorded back-press time to zero whenever this runnable runs.
 */
package com.zero.you.vip.base;

class ActivityResetRunnable implements Runnable {
    final BaseActivity activity;

    ActivityResetRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lastBackPressTime = 0;
    }
}
