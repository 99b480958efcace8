package com.zero.you.vip.fragments

import android.view.View

internal class DiscountScrollToSectionClickListener(private val fragment: DiscountGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // The target y is read at click time, so it follows the current layout.
        fragment.setupScrollListener().smoothScrollTo(0, fragment.getGoodsDetailsText().top)
    }
}
