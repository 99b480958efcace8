package com.zero.you.vip.widget.dialog

import com.zero.you.vip.widget.LoadingDialog

internal class ShowDelayedRunnable(
    private val dialog: ScoreRewardDialog,
    private val text: String
) : Runnable {
    /**
     * Runs after a delay, so it does nothing if the reward dialog has closed meanwhile. The
     * loading dialog is created once and reused on later runs.
     */
    override fun run() {
        if (!dialog.isShowing) {
            return
        }
        if (ScoreRewardDialog.getDialog(dialog) == null) {
            ScoreRewardDialog.setDialog(dialog, LoadingDialog.create(dialog.context))
            ScoreRewardDialog.getDialog(dialog)?.setTips(text)
            ScoreRewardDialog.getDialog(dialog)?.setCanceledOnTouchOutside(false)
        }
        ScoreRewardDialog.getDialog(dialog)?.show()
    }
}
