/*
 * Wraps an optional dismiss listener so that, once it has run, the dialog is removed from
 * DialogStack under the context held by its contextRef.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.content.DialogInterface
import com.zero.you.vip.reactnative.dialog.DialogStack

class DismissChainListener internal constructor(
    private val dialogRef: BaseDialog,
    private val delegate: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        try {
            delegate?.onDismiss(dialog)
        } finally {
            DialogStack.getInstance().remove(dialogRef.contextRef.get() as Context?, dialogRef)
        }
    }
}
