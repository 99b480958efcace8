/*
 * Wraps the listener passed to ContextDialog.setOnDismissListener, so the dialog's dismissal also
 * reaches NativeDialogBridge together with its weakly held context.
 */
package com.zero.you.vip.widget.dialog

import android.content.DialogInterface
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge

/** Chains a caller-provided dismiss listener with RN bridge notification. */
class ChainedDismissListener internal constructor(
    private val dialog: ContextDialog,
    private val listener: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // The finally block reports the dismissal to the bridge even when the caller's listener
        // throws.
        try {
            listener?.onDismiss(di)
        } finally {
            NativeDialogBridge.getInstance()
                .notifyDialogDismissed(dialog.contextRef.get(), dialog)
        }
    }
}
