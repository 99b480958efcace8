/*
 * Clickable text span that opens the user protocol screen when tapped and draws its text in a
 * fixed colour without underline.
 */
package com.zero.you.vip

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zero.you.pin.R
import com.zero.you.vip.activity.ProtocolActivity

class UserAgreementSpan internal constructor(
    private val activity: WxLoginActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        ProtocolActivity.launchUserProtocol(activity)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super runs first and applies the default link colour and underline, so the two lines
        // below override them.
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.f92c2c)
        ds.isUnderlineText = false
    }
}
