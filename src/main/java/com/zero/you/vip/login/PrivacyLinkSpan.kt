/*
 * Makes a clickable text span that opens the user protocol screen. After the default link styling
 * is applied, it recolours the text to R.color.f92c2c and removes the underline. PrivacyDialog
 * places it on the last 《.
 */
package com.zero.you.vip.login

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zero.you.pin.R
import com.zero.you.vip.activity.ProtocolActivity

class PrivacyLinkSpan internal constructor(private val context: Context) : ClickableSpan() {

    override fun onClick(widget: View) {
        ProtocolActivity.launchUserProtocol(context)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = context.resources.getColor(R.color.f92c2c)
        ds.isUnderlineText = false
    }

}
