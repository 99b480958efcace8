/*
 * Handles a tap on the disagree view by closing the privacy dialog and then showing the exit
 * confirmation.
 */
package com.zero.you.vip.login

import android.content.Context
import android.view.View

internal class DisagreeViewListener(
    private val outer: PrivacyDialog,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(view: View?) {
        outer.dismissAndShowExit(context)
    }
}
