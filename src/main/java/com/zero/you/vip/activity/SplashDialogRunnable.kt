package com.zero.you.vip.activity

import com.zero.you.vip.widget.LoadingDialog2

/** Runnable that shows LoadingDialog2, creating it first if none exists. */
internal class SplashDialogRunnable(
    private val activity: SplashActivity
) : Runnable {
    override fun run() {
        // Skip when the activity is destroyed or finishing, where showing the dialog throws
        // BadTokenException.
        if (!activity.isDestroyed && !activity.isFinishing) {
            if (activity.loadingDialog == null) {
                activity.loadingDialog = LoadingDialog2(activity)
            }
            activity.loadingDialog?.show()
        }
    }
}
