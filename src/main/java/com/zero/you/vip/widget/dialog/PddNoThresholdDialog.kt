package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.utils.ScreenUtils
import com.zero.you.pin.R
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.widget.CustomDialog

class PddNoThresholdDialog(context: Context, url: String, pageTitle: String) : CustomDialog(context) {

    init {
        setContentView(R.layout.dialog_pdd_no_threshold)
        setDimAmount(0.5f)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            val userManager = UserManager.getInstance()
            // The click is tracked with the close label and the current user token before
            // dismissing.
            PageEvents.PopupEvents.clickPrivilegeHongbaoPopup("关闭", userManager.token)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_main).setOnClickListener {
            val userManager = UserManager.getInstance()
            PageEvents.PopupEvents.clickPrivilegeHongbaoPopup("开", userManager.token)
            DeepLinkRouter.getInstance().openLink(context, url)
            dismiss()
        }
    }

    /**
     * shown lives in the companion object, so it is shared by all instances for the whole process.
     * Only the first show() ever displays. Later calls dismiss and call dismissListner directly,
     * because the dialog never appeared.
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

    companion object PddNoThresholdCompanion {

        /**
         * This is process-wide and is never reset here.
         */
        private var shown = false

    }
}
