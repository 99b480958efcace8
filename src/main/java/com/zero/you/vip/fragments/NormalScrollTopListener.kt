/*
 * On a click, smoothly scrolls the view returned by setupScrollListener to the y of the
 * goods-details text's top edge.
 */
package com.zero.you.vip.fragments

import android.view.View

class NormalScrollTopListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setupScrollListener().smoothScrollTo(0, fragment.getGoodsDetailsText().top)
    }
}
