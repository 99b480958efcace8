package com.zero.you.vip.fragments

import android.view.View

internal class SeckillScrollToSectionClickListener(private val fragment: SeckillGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // top is read on each click, so the target tracks layout changes.
        fragment.scrollView.smoothScrollTo(0, fragment.textGoodsDetails.top)
    }
}
