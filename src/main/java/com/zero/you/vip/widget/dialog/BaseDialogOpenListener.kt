/*
 * A click handler that opens the url through DeepLinkRouter and then dismisses the given
 * AdLimitedDialog.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.View
import com.zero.you.vip.ad.DeepLinkRouter

/**
 * 活动弹窗点击跳转
 */
 class BaseDialogOpenListener(private val dialog: AdLimitedDialog, private val context: Context, private val url: String)
    : View.OnClickListener {

    override fun onClick(v: View) {
        DeepLinkRouter.getInstance().openLink(context, url)
        dialog.dismiss()
    }

}
