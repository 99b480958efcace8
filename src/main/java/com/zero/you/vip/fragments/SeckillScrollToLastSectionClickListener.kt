package com.zero.you.vip.fragments

import android.view.View

internal class SeckillScrollToLastSectionClickListener(private val fragment: SeckillGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // The target offset is the related-recommended text's current top, read on each click.
        fragment.scrollView.smoothScrollTo(0, fragment.textRelatedRecommended.top)
    }
}
