/*
 * Handles the bottom buy click on a ZeroBuyGoodsDetailFragment. Users in the VIP group trigger
 * notifyGoodsChanged, and all others open the card web page. The buy-now event is logged in either
 * case.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.config.HostConfig

class ZeroBuyBuyClickListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserManager.getInstance().isVipGroup) {
            fragment.notifyGoodsChanged()
        } else {
            BaseWebViewActivity.start(fragment.getContext(), HostConfig.WebUrls.getCardUrl())
        }

        // 埋点
        PageEvents.GoodsDetailEvents.clickBuyNow(fragment.goods.context, UserManager.getInstance().token, "底部立即购买")
    }

}
