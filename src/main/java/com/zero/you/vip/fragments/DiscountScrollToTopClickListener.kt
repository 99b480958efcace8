package com.zero.you.vip.fragments

import android.view.View

internal class DiscountScrollToTopClickListener(private val fragment: DiscountGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Smoothly scrolls back to y 0, the top of the scroll content.
        fragment.setupScrollListener().smoothScrollTo(0, 0)
    }
}
