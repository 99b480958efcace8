/*
 * Gateway failure callback: any throwable closes the dialog, then shows the network error view.
 */
package com.zero.you.vip.activity

internal class GatewayErrorHandler(
    private val activity: NanguaGatewayActivity
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        activity.dismissDialog()
        activity.showNetworkError()
    }

}
