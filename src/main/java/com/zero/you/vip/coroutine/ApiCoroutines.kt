/*
 * Suspending wrappers that start a UserManager fetch and wait for its callback. A failed fetch is
 * thrown as a RuntimeException, and a successful one can still return null.
 */
package com.zero.you.vip.coroutine

import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.net.bean.AchievementInfoRespBean
import com.zero.you.vip.net.bean.UserInfo
import kotlin.coroutines.suspendCoroutine

suspend fun fetchUserInfo(userManager: UserManager): UserInfo? {
    return suspendCoroutine {
        userManager.fetchUser(UserInfoCallback(it))
    }
}

suspend fun fetchAchievementInfo(userManager: UserManager): AchievementInfoRespBean? {
    return suspendCoroutine {
        userManager.fetchAchievement(AchievementInfoCallback(it))
    }
}
