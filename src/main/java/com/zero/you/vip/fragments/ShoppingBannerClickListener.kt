/*
 * Handles a tap on a ShoppingRightFragment banner. It passes quarteredPromotionList and the
 * position to the fragment's onBannerClick, then logs a page-show event and a shop-marketing
 * click.
 */
package com.zero.you.vip.fragments

import com.ralradex.analytics.EventParams
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.adapter.ImageAdapter
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.bean.BannerBean

class ShoppingBannerClickListener(private val fragment: ShoppingRightFragment) : ImageAdapter.OnBannerClickListener {
    override fun onBannerClick(bannerBean: BannerBean, position: Int) {
        // The !! throws a NullPointerException if quarteredPromotionList is still null when a
        // banner is tapped.
        fragment.onBannerClick(fragment.quarteredPromotionList!!, position)
        // banner_id is 1-based, so position 0 is sent as "1".
        AppEvents.showPageWithParams(
            "shop_page_4_banner",
            "client://shop_privilege_view/",
            EventParams("banner_id", (position + 1).toString())
        )

        PageEvents.ShopPrivilegeEvents.clickShopMarketing(bannerBean.context, UserManager.getInstance().token)
    }
}
