/*
 * Adapts UserManager.UserCallback to a continuation. Success resumes with the possibly null
 * UserInfo; failure throws a RuntimeException with the callback's message into the suspended
 * caller.
 */
package com.zero.you.vip.coroutine

import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.net.bean.UserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UserInfoCallback(private val continuation: Continuation<UserInfo?>) : UserManager.UserCallback {
    override fun onResult(success: Boolean, info: UserInfo?, message: String?) {
        if (success) {
            continuation.resume(info)
        } else {
            continuation.resumeWithException(RuntimeException(message))
        }
    }
}
