/*
 * Click handler that dismisses its dialog whichever view was clicked.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.zero.you.vip.widget.CustomDialog

internal class PopupDismissClickListener(val popup: CustomDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
