/*
 * Goods-detail failure callback: hides loading and shows the throwable's message, or empty text
 * when the message is null.
 */
package com.zero.you.vip.activity

internal class GoodsDetailErrorHandler(
    private val activity: MultiPlatformGoodsDetailActivity
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        activity.hideLoading()
        activity.showErrorView(throwable.message ?: "")
    }

}
