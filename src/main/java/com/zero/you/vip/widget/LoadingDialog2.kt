/*
 * A modal showing only a LoadingView, sized from the dp_46 by dp_30 dimension resources and
 * centred in its window. Touching outside the dialog does not cancel it.
 */
package com.zero.you.vip.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.zero.you.pin.R
import com.zero.you.vip.widget.view.LoadingView

class LoadingDialog2(context: Context) : Dialog(context, R.style.CustomProgressDialog) {
    init {
        setContentView(
            LoadingView(context), ViewGroup.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.dp_46),
                context.resources.getDimensionPixelSize(R.dimen.dp_30)
            )
        )
        val window = window
        // If the window or its attributes are null, gravity is left unchanged.
        if (window != null) {
            val layoutParams = window.attributes
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER
            }
        }
        setCanceledOnTouchOutside(false)
    }
}
