/*
 * On a buy click, VIP-group users trigger the fragment's notifyGoodsChanged, while everyone else
 * is sent to the card web page.
 */
package com.zero.you.vip.fragments

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.config.HostConfig

internal class NormalGoodsBuyClickListener(private val fragment: NormalGoodsDetailFragment) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        val isVip = UserManager.getInstance().isVipGroup()

        if (isVip) {
            fragment.notifyGoodsChanged()
        } else {
            BaseWebViewActivity.start(fragment.context, HostConfig.WebUrls.getCardUrl())
        }
        // The analytics event is sent after either branch, so both VIP and non-VIP clicks are
        // recorded under the label 底部立即购买.
        PageEvents.GoodsDetailEvents.clickBuyNow(fragment.goods.context, UserManager.getInstance().getToken(), "底部立即购买")
    }
}
