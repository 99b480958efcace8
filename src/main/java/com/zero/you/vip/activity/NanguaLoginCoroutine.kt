/*
 * Runs the gateway login. After posting a UI task it refreshes token and user info side by side
 * and waits for both, then closes the dialog and saves the user or shows a network error.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.manager.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal
class NanguaLoginCoroutine(
    internal val activity: NanguaGatewayActivity
) {

    suspend fun run(scope: CoroutineScope) {
        activity.postUiTask()

        // token and user info are refreshed in parallel
        val deferred1 = scope.async {
            RefreshTokenCoroutine(this@NanguaLoginCoroutine).run()
        }
        val deferred2 = scope.async {
            RefreshUserCoroutine().run()
        }
        val response = deferred1.await()
        deferred2.await()
        activity.dismissDialog()
        // Only the token response decides the branch; the user refresh result is discarded.
        when (response.isLoggedIn) {
            true -> {
                UserManager.getInstance().saveUserInfo(response.data)
                activity.resolveEntry()
            }
            else -> activity.showNetworkError()
        }
    }

}
