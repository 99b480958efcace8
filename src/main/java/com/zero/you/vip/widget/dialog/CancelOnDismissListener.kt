package com.zero.you.vip.widget.dialog

import android.content.DialogInterface
import kotlinx.coroutines.M

/**
 * On every dismiss, dialog.scope is handed to M.a with no other arguments.
 */
internal class CancelOnDismissListener constructor(
	private val dialog: TurntableRewardsDialog
) : DialogInterface.OnDismissListener {
	override fun onDismiss(dialogInterface: DialogInterface?) {
		M.a(dialog.scope, null, 1, null)
	}
}
