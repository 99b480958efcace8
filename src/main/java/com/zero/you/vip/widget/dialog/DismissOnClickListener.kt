/*
 * Click listener that dismisses the given MyRewardsDialog, whatever view it is attached to.
 */
package com.zero.you.vip.widget.dialog

import android.view.View

internal class DismissOnClickListener constructor(
	private val dialog: MyRewardsDialog
) : View.OnClickListener {
	override fun onClick(v: View?) {
		dialog.dismiss()
	}
}
