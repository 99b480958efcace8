/*
 * Logs in by phone and code, using the V3 endpoint when the deep-link params ask for it, then
 * reports the result.
 */
package com.zero.you.vip.login

import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.LoginByPhoneReqBean

internal suspend fun LoginByCaptchaActivity.loginByPhone(code: String, phone: String?) {

    showLoading()
    val api = api

    val req = LoginByPhoneReqBean().apply {
        this.code = code
        this.phone = phone
    }

    val either = if (deepLinkParams.useLoginV3()) {
        awaitResponse(api.loginByPhoneV3(req))
    } else {
        awaitResponse(api.loginByPhone(req))
    }
    dismissLoading()
    // Passes the text between the first and second "msg:", so "x msg:bad" gives "bad", or null
    // when there is no marker.
    onLoginResult(either.isSuccess, either.data, either.msg?.split("msg:")?.getOrNull(1))
    PageEvents.LoginEvents.trackLoginResult(false, either.hasData, either.msg, "1")
}
