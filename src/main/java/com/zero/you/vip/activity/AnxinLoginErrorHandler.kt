package com.zero.you.vip.activity

/**
 * Error callback: hides the dialog and shows the network error.
 */
internal class AnxinLoginErrorHandler(
    private val activity: AnxinGatewayActivity
) : (Throwable) -> Unit {
    /**
     * Same teardown as the no-data branch. The throwable itself is never read.
     */
    override fun invoke(e: Throwable) {
        activity.dismissDialog()
        activity.showNetworkError()
    }
}
