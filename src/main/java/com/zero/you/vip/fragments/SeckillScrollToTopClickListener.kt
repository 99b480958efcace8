package com.zero.you.vip.fragments

import android.view.View

internal class SeckillScrollToTopClickListener(private val fragment: SeckillGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Smoothly scrolls back to y 0, the top of the scroll content.
        fragment.scrollView.smoothScrollTo(0, 0)
    }
}
