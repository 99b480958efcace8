/*
 * Hides the detail screen's loading, then displays the throwable's message, or an empty string
 * when the message is null.
 */
package com.zero.you.vip.activity

internal class RequestErrorHandler(private val activity: MultiPlatformGoodsDetailActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.dismissLoading()
        displayError(activity, it.message ?: "")
    }
}
