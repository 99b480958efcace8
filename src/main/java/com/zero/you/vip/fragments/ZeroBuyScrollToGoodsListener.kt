/*
 * On a click, smoothly scrolls the fragment's scrollView down to the top edge of
 * textRelatedRecommended.
 */
package com.zero.you.vip.fragments

import android.view.View

class ZeroBuyScrollToGoodsListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.scrollView.smoothScrollTo(0, fragment.textRelatedRecommended.top)
    }
}
