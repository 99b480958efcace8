/*
 * Stateless goods-click handler that only reports analytics. It sends the goods' context and the
 * current user token to ShopPrivilegeEvents.clickShopGoods and does not navigate.
 */
package com.zero.you.vip.fragments

import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.bean.MultiPlatformGoods

/**
 * 商品列表点击埋点上报
 */
object ShoppingGoodsClickListener : GoodsListAdapter.GoodsClickListener {

    /**
     * 商品item 点击事件处理
     * @param goods 商品
     */
    override fun onGoodsClick(goods : MultiPlatformGoods?) {
        // 上报导流埋点
        val context = goods?.context

        val ia = UserManager.getInstance()
        PageEvents.ShopPrivilegeEvents.clickShopGoods(context, ia.getToken())
    }
}
