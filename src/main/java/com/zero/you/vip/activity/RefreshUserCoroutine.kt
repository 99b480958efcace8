/*
 * Refreshes the current user's info via UserInfoRepository, using the UserManager singleton, and
 * returns its result.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.repository.UserInfoRepository
import com.zero.you.vip.manager.UserManager

internal
class RefreshUserCoroutine {
    suspend fun run() = UserInfoRepository.refreshUserInfo(UserManager.getInstance())
}
