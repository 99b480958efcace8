/*
 * Throwable handler for NanguaGatewayActivity: it dismisses the dialog, then runs
 * runShowNetworkError and ignores the throwable.
 */
package com.zero.you.vip.activity

internal class AutoLoginErrorHandler(private val activity: NanguaGatewayActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.dismissDialog()
        runShowNetworkError(activity)
    }
}
