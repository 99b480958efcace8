/*
 * Goods-list click handler that only records analytics: a page event with the clicked item's
 * context and the user token, and an app event.
 */
package com.zero.you.vip.fragments

import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.bean.MultiPlatformGoods

internal class TbGoodsClickListener(val fragment: IGoodsDetailsFragment) :
    GoodsListAdapter.GoodsClickListener {
    override fun onGoodsClick(goods: MultiPlatformGoods) {
        PageEvents.GoodsDetailEvents.clickGoods(goods.context, UserManager.getInstance().getToken())
        // This uses the fragment's own goods id, not the id of the clicked item.
        AppEvents.StubEvents.skip(fragment.goods.platformGoodsId, "tb")
    }
}
