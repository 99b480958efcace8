/*
 * A popup as tall as the screen. Its main image opens the given url through DeepLinkRouter and its
 * close icon only dismisses.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.zero.you.vip.utils.ScreenUtils
import com.zero.you.pin.R
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.widget.CustomDialog

/**
 * 秒杀大额话费弹窗
 */
class SeckillPhoneDialog(context: Context, url: String) : CustomDialog(context) {

    init {
        setContentView(R.layout.dialog_seckill_phone)
        setDimAmount(0.8f)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context))

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.iv_main).setOnClickListener {
            DeepLinkRouter.getInstance().openLink(context, url)
            dismiss()
        }
    }

    /**
     * shown is shared through the companion object, so only the first instance ever displays.
     * Later calls skip showing and notify dismissListner directly.
     */
    override fun show() {
        if (shown) {
            dismiss()
            dismissListner?.onDismiss(this)
            return
        }
        shown = true
        super.show()
    }

    companion object SeckillPhoneCompanion {

        /**
         * This flag is never reset, so after the first display no instance shows again until the
         * process restarts.
         */
        private var shown = false

    }
}
