/*
 * Bridges UserManager's achievement callback into a suspended coroutine. Success resumes with the
 * bean, which may be null; failure resumes with a generic RuntimeException, since the callback
 * gives no message.
 */
package com.zero.you.vip.coroutine

import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.net.bean.AchievementInfoRespBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class AchievementInfoCallback(private val continuation: Continuation<AchievementInfoRespBean?>) :
    UserManager.AchievementCallback {
    override fun onResult(success: Boolean, bean: AchievementInfoRespBean?) {
        if (success) {
            continuation.resume(bean)
        } else {
            continuation.resumeWithException(RuntimeException("unknown error"))
        }
    }
}
