/*
 * Failure callback that hides loading and reports a failed login with the throwable's message.
 */
package com.zero.you.vip.login

internal class LoginErrorHandler(private val activity: LoginByCaptchaActivity): (Throwable)->Unit {
    override fun invoke(throwable: Throwable) {
        activity.dismissLoading()
        activity.onLoginResult(false, null, throwable.message)
    }
}
