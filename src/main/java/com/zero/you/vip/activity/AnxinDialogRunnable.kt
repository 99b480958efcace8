package com.zero.you.vip.activity

import com.zero.you.vip.widget.LoadingDialog2

/** Runnable that shows the loading dialog, creating it first if none exists. */
internal class AnxinDialogRunnable(
    private val activity: AnxinGatewayActivity
) : Runnable {

    override fun run() {
        // Showing a dialog on a destroyed activity throws BadTokenException, so return early.
        if (activity.isDestroyed || activity.isFinishing) return
        if (activity.dialog == null) {
            activity.dialog = LoadingDialog2(activity)
        }
        activity.dialog?.show()
    }
}
