package com.zero.you.vip.activity

import com.zero.you.vip.widget.LoadingDialog2

/** Shows the loading dialog, creating it first if none exists */
internal class NanguaDialogRunnable(
    private val activity: NanguaGatewayActivity
) : Runnable {
    override fun run() {
        // Skip when the host is destroyed or finishing
        if (!(activity.isDestroyed || activity.isFinishing)) {
            // Reuses one dialog per activity. A new one is built only while the field is null.
            if (activity.dialog == null) {
                activity.dialog = LoadingDialog2(activity)
            }
            activity.dialog?.show()
        }
    }
}
