/*
 * Login failure callback: hides loading, then reports failure with no data and the throwable's
 * message as reason.
 */
package com.zero.you.vip.activity

internal class LoginErrorHandler2(
    private val activity: LoginByCaptchaActivity
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        activity.hideLoading()
        activity.onLoginResult(false, null, throwable.message)
    }
}
