/*
 * Reports agreement by calling PrivacyDialog's mListener with true once the dialog has closed.
 */
package com.zero.you.vip.login

import android.content.DialogInterface

internal class ResultDismissListener(
    private val outer: PrivacyDialog
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        outer.mListener.invoke(true)
    }
}
