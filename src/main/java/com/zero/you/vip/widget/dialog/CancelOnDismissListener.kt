/*
 * Cancels the coroutine scope held by a MyRewardsDialog when the dialog is dismissed, so work
 * launched in that scope stops with it.
 */
package com.zero.you.vip.widget.dialog

import android.content.DialogInterface
import kotlinx.coroutines.cancel

/**
 * On every dismiss, dialog.scope is cancelled.
 */
internal class CancelOnDismissListener constructor(
	private val dialog: MyRewardsDialog
) : DialogInterface.OnDismissListener {
	override fun onDismiss(dialogInterface: DialogInterface?) {
		dialog.scope.cancel()
	}
}
