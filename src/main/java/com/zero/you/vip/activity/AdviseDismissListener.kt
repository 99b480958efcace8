package com.zero.you.vip.activity

import android.content.DialogInterface

/** DialogInterface.OnDismissListener that finishes the host activity when the dialog closes */
internal class AdviseDismissListener(
    private val submitListener: AdviseSubmitClickListener
) : DialogInterface.OnDismissListener {
    /**
     * Runs on every dismissal, not only a confirm, so closing the dialog always ends the activity.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // Close the activity when the dialog is dismissed
        submitListener.activity.finish()
    }
}
