package com.zero.you.vip.fragments

import android.view.View
import h.a.a.f_2

internal class PopupDismissClickListener(val popup: f_2) :
    View.OnClickListener {
    /**
     * The clicked view is unused, so one listener fits any view.
     */
    override fun onClick(v: View?) {
        popup.d()
    }
}
