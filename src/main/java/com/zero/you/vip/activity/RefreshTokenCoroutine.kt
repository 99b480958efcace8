/*
 * Single token refresh: sends a default LoginAttrReqBean through the gateway activity's mApi and
 * returns the awaited response to NanguaLoginCoroutine.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.network.call.ApiCallAwaiter
import com.zero.you.vip.net.bean.LoginAttrReqBean

internal
class RefreshTokenCoroutine(
    private val loginCoroutine: NanguaLoginCoroutine
) {

    suspend fun run() = ApiCallAwaiter.await(
        loginCoroutine.activity.mApi.refreshTokenV2(LoginAttrReqBean())
    )

}
