/*
 * On click, smoothly scrolls the view returned by setupScrollListener down to the top edge of the
 * related-recommended text.
 */
package com.zero.you.vip.fragments

import android.view.View

internal class ScrollToCouponListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val scrollView = fragment.setupScrollListener()
        val couponText = fragment.getRelatedRecommendedText()
        scrollView!!.smoothScrollTo(0, couponText!!.top)
    }
}
