package com.zero.you.vip.fragments

import com.zero.you.vip.net.bean.ShoppingRightIndexBean

/**
 * Body of the goods-list job started in `initViewData`: loads the goods of the first bottom tab.
 */
internal suspend fun ShoppingRightFragment.runTabJob(indexBean: ShoppingRightIndexBean) {
    val bottomTabList = indexBean.bottomTabList
    // An absent or empty bottom tab list gives a null tabId, which is still passed on.
    val tabId = bottomTabList?.firstOrNull()?.tabId
    loadGoodsList(tabId)
}
