/*
 * Buy-button handler for discount goods details: VIP-group users trigger the fragment's
 * goods-changed notification, others open the card web page.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.config.HostConfig

internal class DiscountGoodsBuyClickListener(
        private val discountFragment: DiscountGoodsDetailFragment)
    : View.OnClickListener {

    override fun onClick(view: View) {
        if (UserManager.getInstance().isVipGroup) {
            discountFragment.notifyGoodsChanged()
        } else {
            BaseWebViewActivity.start(discountFragment.context, HostConfig.WebUrls.getCardUrl())
        }

        // Runs after either branch, so every click is logged with the token and a fixed label.
        PageEvents.GoodsDetailEvents.clickBuyNow(discountFragment.goods.context,
                UserManager.getInstance().token, "底部立即购买")
    }
}
