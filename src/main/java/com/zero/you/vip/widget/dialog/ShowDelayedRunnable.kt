/*
 * Shows ScoreRewardDialog's loading dialog only while the owner is still showing. The first run
 * creates the loading dialog with the tip text; later runs reuse it.
 */
package com.zero.you.vip.widget.dialog

import com.zero.you.vip.widget.LoadingDialog

internal class ShowDelayedRunnable(
    private val dialog: ScoreRewardDialog,
    private val text: String
) : Runnable {
    override fun run() {
        if (!dialog.isShowing) {
            return
        }
        if (dialog.dialog == null) {
            dialog.dialog = LoadingDialog.create(dialog.context)
            dialog.dialog?.setTips(text)
            dialog.dialog?.setCanceledOnTouchOutside(false)
        }
        dialog.dialog?.show()
    }
}
