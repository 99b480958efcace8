/*
 * Each invocation builds a linear goods adapter over the fragment's goodsList and tags it with a
 * fixed channel URI and the source goods_detail.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.adapter.GoodsListAdapter

/**
 * 商品列表适配器工厂：
 * 创建 {@link LINEAR} 类型的 {@link GoodsListAdapter}，设置频道与来源。
 *
 * @param fragment 所属 ShoppingRightFragment
 */
internal class GoodsAdapterFactory(
    private val fragment: ShoppingRightFragment
) : () -> GoodsListAdapter {

    override fun invoke(): GoodsListAdapter {
        return GoodsListAdapter(
            fragment.goodsList,
            GoodsListAdapter.LayoutType.LINEAR
        ).apply {
            setChannel("client://shop_privilege_view/")
            setFrom("goods_detail")
        }
    }
}
