/*
 * A dismiss listener that resumes the stored continuation with Unit, so a suspended caller
 * continues once the dialog closes.
 */
package com.zero.you.vip.widget.dialog

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DismissResumeListener(private val continuation: Continuation<Unit>) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        continuation.resume(Unit)
    }
}
