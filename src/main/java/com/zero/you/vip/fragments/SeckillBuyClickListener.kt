/*
 * Buy-button handler for seckill goods details: VIP-group users trigger the fragment's
 * goods-changed notification, others open the card web page.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.config.HostConfig

internal class SeckillBuyClickListener(
        private val seckillFragment: SeckillGoodsDetailFragment)
    : View.OnClickListener {

    override fun onClick(view: View) {
        if (UserManager.getInstance().isVipGroup) {
            seckillFragment.notifyGoodsChanged()
        } else {
            BaseWebViewActivity.start(seckillFragment.context, HostConfig.WebUrls.getCardUrl())
        }

        // Runs after either branch, so every click is logged with the token and a fixed label.
        PageEvents.GoodsDetailEvents.clickBuyNow(seckillFragment.goods.context,
                UserManager.getInstance().token, "底部立即购买")
    }
}
