/*
 * Builds a dialog with the CustomProgressDialog style whose only content is a LoadingView sized by
 * the dp_46 and dp_30 dimension resources. The view is centred, and touches outside the dialog do
 * not close it.
 */
package com.zero.you.vip.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.zero.you.pin.R
import com.zero.you.vip.widget.view.LoadingView

class LoadingDialog(context: Context) : Dialog(context, R.style.CustomProgressDialog) {

    init {
        LoadingView(context).also {
            // Explicit LayoutParams fix the view at those pixel sizes, with getDimensionPixelSize
            // rounding each dimension to whole pixels.
            setContentView(
                it,
                ViewGroup.LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.dp_46),
                    context.resources.getDimensionPixelSize(R.dimen.dp_30)
                )
            )
            // The window can be null, so gravity is set only when a window and its attributes
            // exist.
            window?.attributes?.let { lp ->
                lp.gravity = Gravity.CENTER
            }
        }
        setCanceledOnTouchOutside(false)
    }
}
