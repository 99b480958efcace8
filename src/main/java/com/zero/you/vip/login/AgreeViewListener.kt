/*
 * Handles a tap on the privacy dialog's agree view by saving consent and closing it through
 * agreeAndDismiss.
 */
package com.zero.you.vip.login

import android.content.Context
import android.view.View

internal class AgreeViewListener(
    private val outer: PrivacyDialog,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(view: View?) {
        outer.agreeAndDismiss(context)
    }
}
