/*
 * Clears the login activity's agreement checkbox whenever the dialog it is attached to closes.
 */
package com.zero.you.vip

import android.content.DialogInterface

internal class UncheckOnDismissListener(
    private val activity: WxLoginActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        activity.checkBoxHide.isChecked = false
    }
}
