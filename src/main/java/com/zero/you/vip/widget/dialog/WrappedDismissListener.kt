/*
 * Dismiss listener for ScoreRewardDialog. It first tells NativeDialogBridge, with the dialog's
 * weakly held context, and then calls the optional caller listener. This is the reverse of
 * ChainedDismissListener's order.
 */
package com.zero.you.vip.widget.dialog

import android.content.DialogInterface
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge

internal class WrappedDismissListener(
    private val dialog: ScoreRewardDialog,
    private val listener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        NativeDialogBridge.getInstance().notifyDialogDismissed(
            this@WrappedDismissListener.dialog.contextRef.get(),
            this@WrappedDismissListener.dialog
        )
        listener?.onDismiss(dialog)
    }
}
