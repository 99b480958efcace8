/*
 * On click, smoothly scrolls the view returned by setupScrollListener back to its top-left origin.
 */
package com.zero.you.vip.fragments

import android.view.View

internal class ScrollToTopListener2(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val scrollView = fragment.setupScrollListener()
        scrollView!!.smoothScrollTo(0, 0)
    }
}
