/*
 * Shows the activity's loading dialog when run, creating it on first use and doing nothing once
 * the activity is finishing or destroyed.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.widget.LoadingDialog

internal class GatewayDialogShower(private val activity: GatewayActivity) : Runnable {
    override fun run() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            if (activity.loadingDialog == null) {
                activity.loadingDialog = LoadingDialog(activity)
            }
            activity.loadingDialog?.show()
        }
    }
}
