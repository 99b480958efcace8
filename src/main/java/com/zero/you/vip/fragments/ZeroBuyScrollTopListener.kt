/*
 * On a click, smoothly scrolls the fragment's scrollView back to its very top, at x 0 and y 0.
 */
package com.zero.you.vip.fragments

import android.view.View

class ZeroBuyScrollTopListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.scrollView.smoothScrollTo(0, 0)
    }
}
