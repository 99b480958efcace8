/*
 * Fetches achievement info for the current UserManager instance via ApiCoroutines and returns it
 * untyped.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.coroutine.ApiCoroutines

internal suspend fun userAchievementFetcher(): Any? {
    return ApiCoroutines.fetchAchievementInfo(UserManager.getInstance())
}
