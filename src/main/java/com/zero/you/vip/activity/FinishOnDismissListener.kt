/*
 * Finishes the owner click listener's activity as soon as the dialog it watches is dismissed.
 */
package com.zero.you.vip.activity

import android.content.DialogInterface

internal
class FinishOnDismissListener(
    private val owner: AdviseSubmitClickListener

) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        owner.activity.finish()
    }
}
