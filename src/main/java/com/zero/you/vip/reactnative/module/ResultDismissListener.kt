/*
 * When the goods result dialog is dismissed, passes zero codes and no data to the owner's
 * callback, if one is set.
 */
package com.zero.you.vip.reactnative.module

import android.content.DialogInterface

class ResultDismissListener(private val owner: SearchCallback) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val callback = owner.callback
        callback?.onActivityResult(0, 0, null)
    }
}
