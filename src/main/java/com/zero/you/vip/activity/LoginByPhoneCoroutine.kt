/*
 * Logs in with a phone number and captcha code. It builds the request, picks the V3 or older login
 * call from the deep-link flag, and hands the success flag, data and any server reason to the
 * activity before reporting the outcome.
 */
package com.zero.you.vip.activity

import com.ralradex.analytics.event.NewEventReportor
import com.zero.you.vip.network.call.ApiCallAwaiter
import com.zero.you.vip.net.bean.LoginByPhoneReqBean

internal
class LoginByPhoneCoroutine(
    private val activity: LoginByCaptchaActivity,
    private val code: String,
    private val phone: String
) {
    suspend fun run() {
        activity.showLoading()
        val reqBean = LoginByPhoneReqBean()
        reqBean.code = code
        reqBean.phone = phone
        // Any value other than true uses loginByPhone.
        val response = when (activity.deepLinkParams.isLoginV3Enabled) {
            true -> {
                ApiCallAwaiter.await(activity.api.loginByPhoneV3(reqBean))
            }
            else -> {
                ApiCallAwaiter.await(activity.api.loginByPhone(reqBean))
            }
        }
        activity.hideLoading()
        var reason: String? = null
        // the reason follows the "msg:" marker in the message
        val sp = response.message?.split("msg:")
        // For the message "fail msg:bad code" the split gives two parts and reason becomes "bad
        // code"; without the marker reason stays null.
        if (sp != null && sp.size > 1) {
            reason = sp[1]
        }
        activity.onLoginResult(response.isSuccess, response.data, reason)
        NewEventReportor.a(false, response.isLoggedIn, response.message, "1")
    }

}
