/*
 * Adds a suspend login step to the gateway activity. `retryLoad` runs first, then both requests
 * run in one scope, and only the token-refresh response decides whether the user is saved and the
 * flow continues.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.coroutine.ApiCoroutines
import com.zero.you.vip.net.await.RespAwaiter
import com.zero.you.vip.net.bean.LoginAttrReqBean
import com.zero.you.vip.net.bean.UserInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 自动登录后的处理（协程版）
 *
 * 并发执行两个异步操作：
 * 1. userInfoDeferred：刷新登录 Token，获取用户信息
 * 2. userAchievementDeferred：拉取用户成就信息
 * 两者用 await() 等待完成；拿到用户信息则保存并继续，否则显示网络异常。
 */
internal suspend fun AnxinGatewayActivity.autoLogin() {
    retryLoad()
    // If either async block throws, `coroutineScope` cancels the other and rethrows, so neither
    // `dismissDialog` nor `showNetworkError` runs here.
    coroutineScope {
        val userInfoDeferred = async {
            RespAwaiter.awaitResponse(mApi.refreshTokenV2(LoginAttrReqBean()))
        }
        val userAchievementDeferred = async {
            ApiCoroutines.fetchAchievementInfo(UserManager.getInstance())
        }
        val userResp = userInfoDeferred.await()
        userAchievementDeferred.await()
        dismissDialog()

        if (userResp.hasData()) {
            // The cast assumes that any response with data carries a `UserInfo` payload.
            UserManager.getInstance().onUserLoaded(userResp.payload as UserInfo)
            proceedAfterLogin()
        } else {
            showNetworkError()
        }
    }
}
