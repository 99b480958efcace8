/*
 * Handles the exit confirmation's positive button by rebuilding the privacy dialog. The rebuild
 * goes ahead because ExitDismissListener has already cleared the old reference.
 */
package com.zero.you.vip.login

import android.content.Context
import android.content.DialogInterface

/**
 * 确认, 重新打开隐私协议
 */
internal class ExitPositiveListener(
    private val outer: PrivacyDialog,
    private val context: Context
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        outer.openPrivacyDialog(context)
    }
}
