package com.zero.you.vip.fragments

import android.view.View

internal class NormalGoodsDirectClickListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Unlike the buy button, this has no VIP check and logs no click event.
        fragment.notifyGoodsChanged()
    }
}
