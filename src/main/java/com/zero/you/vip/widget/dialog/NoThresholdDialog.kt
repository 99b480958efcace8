/*
 * A dimmed image popup as tall as the screen. Tapping the close image dismisses it, and tapping
 * the main image opens url through ActivityRouter and then dismisses it. show() lets only the
 * first call across all instances display the popup.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.widget.ImageView
import com.ralradex.base.common.util.ScreenUtils
import com.zero.you.pin.R
import com.zero.you.vip.manager.ActivityRouter
import com.zero.you.vip.widget.BaseAppDialog

class NoThresholdDialog(
    context: Context,
    url: String,
    pageTitle: String
) : BaseAppDialog(context) {
    companion object {
        // The dialog is shown at most once per process
        private var shown = false
    }

    init {
        setContentView(R.layout.dialog_pdd_no_threshold)
        setDimAmount(0.5f)
        val windowHeight = ScreenUtils.getScreenHeight(context)
        setWindowSize(-1, windowHeight)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_main).setOnClickListener {
            // The route opens before dismissal, using the context passed to the constructor.
            ActivityRouter.getInstance().open(context, url)
            dismiss()
        }
    }

    override fun show() {
        if (shown) {
            // A repeat call does not display the popup. Instead it dismisses and calls
            // dismissListener itself, if one is set, so code waiting on dismissal still gets its
            // callback.
            dismiss()
            dismissListener?.onDismiss(this)
            return
        }
        // The flag is set before super.show(), so it is already true if showing throws.
        shown = true
        super.show()
    }
}
