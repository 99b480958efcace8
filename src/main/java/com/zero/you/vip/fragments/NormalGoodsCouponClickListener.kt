package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.UserManager

internal class NormalGoodsCouponClickListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        fragment.notifyGoodsChanged()
        // This is the same event as the bottom buy button, told apart only by its label, and it
        // has no VIP check.
        PageEvents.GoodsDetailEvents.clickBuyNow(fragment.goods.context, UserManager.getInstance().getToken(), "领券购买")
    }
}
