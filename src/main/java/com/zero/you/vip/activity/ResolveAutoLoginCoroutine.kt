/*
 * Runs runDelayed, then fetches user info and achievement info concurrently and waits for both
 * before dismissing the dialog. Only a response with data is handed to UserManager and proceeds.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.ad.UserManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun NanguaGatewayActivity.resolveAutoLoginCoroutine() = coroutineScope {
    runDelayed()
    val userInfoDeferred = async { userInfoFetcher() }
    val userAchievementDeferred = async { userAchievementFetcher() }
    val userInfo = userInfoDeferred.await()
    // Awaited only to wait for completion; its value is discarded.
    userAchievementDeferred.await()
    dismissDialog()
    if (userInfo.hasData()) {
        UserManager.getInstance().onUserLoaded(userInfo.payload)
        runProceed(this@resolveAutoLoginCoroutine)
    } else {
        runShowNetworkError(this@resolveAutoLoginCoroutine)
    }
}
