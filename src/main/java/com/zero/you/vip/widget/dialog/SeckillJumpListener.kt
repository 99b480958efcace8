/*
 * A click opens url through DeepLinkRouter with the stored context, then dismisses the
 * SeckillPhoneDialog.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.View
import com.zero.you.vip.ad.DeepLinkRouter

internal class SeckillJumpListener(
    private val dialog: SeckillPhoneDialog,
    private val context: Context,
    private val url: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        DeepLinkRouter.getInstance().openLink(context, url)
        dialog.dismiss()
    }
}
