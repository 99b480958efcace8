/*
 * Runs after the privacy dialog closes on the disagree path. It clears PrivacyDialog's dialog
 * reference so the dialog can be rebuilt, then shows the exit confirmation.
 */
package com.zero.you.vip.login

import android.content.Context
import android.content.DialogInterface

internal class ExitDismissListener(
    private val outer: PrivacyDialog,
    private val context: Context
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        outer.dialog = null
        outer.showExitConfirm(context)
    }
}
