/*
 * Click handler that smooth-scrolls the fragment's scroll view vertically to the goods-details
 * header's top offset.
 */
package com.zero.you.vip.fragments

import android.view.View

/**
 * 滚动到商品详情位置的监听器
 */
class ScrollToTopListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.scrollView.smoothScrollTo(0, fragment.textGoodsDetails.top)
    }
}
