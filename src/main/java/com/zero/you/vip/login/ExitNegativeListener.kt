/*
 * Handles the exit confirmation's negative button by ending the app process through
 * PrivacyDialog.killApp.
 */
package com.zero.you.vip.login

import android.content.DialogInterface

/**
 * 拒绝, kill APP
 */
internal class ExitNegativeListener(
    private val outer: PrivacyDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        outer.killApp()
    }
}
