package com.zero.you.vip.fragments

import android.view.View

internal class DiscountScrollToTabClickListener(private val fragment: DiscountGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // The target is the related-recommended text's top, read at click time.
        fragment.setupScrollListener().smoothScrollTo(0, fragment.getRelatedRecommendedText().top)
    }
}
