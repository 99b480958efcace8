/*
 * Suspend extension that chooses how to fetch related goods from the goods item's platform code.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.bean.MultiPlatformGoods

@Suppress("UNCHECKED_CAST")
internal suspend fun IGoodsDetailsFragment.recommendedGoodsCoroutine(goods: MultiPlatformGoods) {
    // Codes 1 and 4 share one loader, while 2 and 3 each run their own search; any other code does
    // nothing.
    when (goods.platform) {
        1, 4 -> {
            loadRecommendedGoods()
        }

        2 -> {
            searchJdGoods()
        }

        3 -> {
            searchPddGoods()
        }
    }
}
