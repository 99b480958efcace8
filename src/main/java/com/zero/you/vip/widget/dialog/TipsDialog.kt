/*
 * A dialog as tall as the screen with a heavy dim, showing a tip text and a button. The button's
 * click goes through TipsJumpListener, which opens jumpUrl and dismisses the dialog. awaitDismiss
 * lets a coroutine show the dialog and continue once it is dismissed.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.widget.TextView
import com.ralradex.base.common.util.ScreenUtils
import com.zero.you.pin.R
import com.zero.you.vip.widget.BaseAppDialog
import kotlin.coroutines.suspendCoroutine

class TipsDialog(context: Context, tips: String, btnText: String, jumpUrl: String) : BaseAppDialog(context) {
    init {
        setContentView(R.layout.dialog_ad_limited)
        setDimAmount(0.85f)
        val windowHeight = ScreenUtils.getScreenHeight(context)
        setWindowSize(-1, windowHeight)


        findViewById<TextView>(R.id.tv_tips).text = tips
        findViewById<TextView>(R.id.tv_jump).text = btnText
        findViewById<TextView>(R.id.tv_jump).setOnClickListener(TipsJumpListener(this, context, jumpUrl))
    }

    // Shows the dialog and suspends until it is dismissed
    suspend fun awaitDismiss() = suspendCoroutine<Unit> {
        // The listener is added before show(), so even a dismissal straight after showing resumes
        // the suspended caller.
        addOnDismissListener(DismissResumeListener(it))
        show()
    }
}
