/*
 * Handles the coupon-purchase click on a ZeroBuyGoodsDetailFragment the same way as its buy
 * button. Users in the VIP group trigger notifyGoodsChanged, and others open the card web page.
 * clickBuyNow is always logged, labelled 领券购买.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.config.HostConfig

class ZeroBuyCouponClickListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserManager.getInstance().isVipGroup) {
            fragment.notifyGoodsChanged()
        } else {
            BaseWebViewActivity.start(fragment.getContext(), HostConfig.WebUrls.getCardUrl())
        }

        // 埋点
        PageEvents.GoodsDetailEvents.clickBuyNow(fragment.goods.context, UserManager.getInstance().token, "领券购买")
    }
}
