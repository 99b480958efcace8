/*
 * A click only calls showFaqPopup on the fragment. The clicked view is not used.
 */
package com.zero.you.vip.fragments

import android.view.View

class ZeroBuyRetryClickListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showFaqPopup()
    }

}
