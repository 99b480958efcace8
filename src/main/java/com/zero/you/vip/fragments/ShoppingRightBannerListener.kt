/*
 * Banner click handler. It passes the fragment's halfPromotionList and the position to the
 * fragment, then logs a page event and a marketing click with the bean's context and the user
 * token.
 */
package com.zero.you.vip.fragments

import com.ralradex.analytics.EventParams
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.adapter.ImageAdapter
import com.zero.you.vip.bean.BannerBean

class ShoppingRightBannerListener(private val fragment: ShoppingRightFragment) : ImageAdapter.OnBannerClickListener {

    /**
     * banner点击事件
     */
    override fun onBannerClick(bean: BannerBean, position: Int) {
        // halfPromotionList must be non-null here, or !! throws before any event is logged.
        fragment.onBannerClick(
            fragment.halfPromotionList!!, position
        )
        // banner_id is one-based: position 0 is sent as "1".
        AppEvents.showPageWithParams(
            "shop_page_2_banner",
            "client://shop_privilege_view/", EventParams("banner_id", (position + 1).toString())
        )

        val context = bean.context

        val ia = UserManager.getInstance()
        PageEvents.ShopPrivilegeEvents.clickShopMarketing(context, ia.getToken())
    }

}
