/*
 * Turns a dialog's dismissal into resuming a suspended coroutine with Unit;
 * AdLimitedDialog.awaitDismiss uses it this way.
 */
package com.zero.you.vip.widget.dialog

import android.content.DialogInterface
import kotlin.coroutines.Continuation

internal class ContinuationDismissListener(
    private val continuation: Continuation<Unit>
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        continuation.resumeWith(kotlin.Result.success(Unit))
    }
}
