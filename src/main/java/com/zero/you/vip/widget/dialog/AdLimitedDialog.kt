/*
 * Shows a full-screen, dimmed dialog with a tip text and a jump button. A click on the button goes
 * to BaseDialogOpenListener with the given URL. awaitDismiss lets a coroutine show the dialog and
 * suspend until it is dismissed.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.zero.you.vip.utils.ScreenUtils
import com.zero.you.pin.R
import com.zero.you.vip.widget.CustomDialog
import kotlin.coroutines.suspendCoroutine
import com.zero.you.pin.R as VipR

class AdLimitedDialog(
    context: Context,
    tips: String,
    btnText: String,
    jumpUrl: String
) : CustomDialog(context) {
    init {
        setContentView(R.layout.dialog_ad_limited)

        setDimAmount(0.85f)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context))

        findViewById<TextView>(VipR.id.tv_tips).text = tips
        findViewById<TextView>(VipR.id.tv_jump).text = btnText

        findViewById<TextView>(VipR.id.tv_jump).setOnClickListener(
            BaseDialogOpenListener(
                this,
                context,
                jumpUrl
            )
        )
    }

    /**
     * The resume listener is added before show(), so a dismissal that comes right after showing
     * still resumes the suspended caller.
     */
    suspend fun awaitDismiss() = suspendCoroutine<Unit> { continuation ->
        addOnDismissListener(
            ContinuationDismissListener(
                continuation
            )
        )
        show()
    }
}
