/*
 * Lets a posted view task run the manager's clipboard check for one activity.
 */
package com.zero.you.vip.ad

import android.app.Activity

class ClipboardCheckRunnable(
    private val manager: AttributionManager,
    private val activity: Activity
) : Runnable {
    override fun run() {
        manager.checkClipboard(activity)
    }
}
