/*
 * Suspends until the gateway's mApi.refreshTokenV2 call, sent with a new LoginAttrReqBean, yields
 * a BaseResp of UserInfo for resolveAutoLoginCoroutine.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.http.await.BaseResp
import com.zero.you.vip.net.await.RespAwaiter
import com.zero.you.vip.net.bean.LoginAttrReqBean
import com.zero.you.vip.net.bean.UserInfo

internal suspend fun NanguaGatewayActivity.userInfoFetcher(): BaseResp<UserInfo> {
    return RespAwaiter.awaitResponse(mApi.refreshTokenV2(LoginAttrReqBean()))
}
