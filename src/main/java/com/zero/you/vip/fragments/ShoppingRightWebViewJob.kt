package com.zero.you.vip.fragments

import com.zero.you.vip.net.bean.ShoppingRightIndexBean

/**
 * Body of the web-view job started in `initViewData`: loads the index's web view URL.
 */
internal suspend fun ShoppingRightFragment.runWebViewJob(indexBean: ShoppingRightIndexBean) {
    val webviewUrl = indexBean.webviewUrl
    // The URL is passed on as is, with no null or empty check here.
    loadWebView(webviewUrl)
}
