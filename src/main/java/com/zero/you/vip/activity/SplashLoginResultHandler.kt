package com.zero.you.vip.activity

/**
 * PrivacyDialog callback: on a true result, proceed to permission request.
 */
internal class SplashLoginResultHandler(
    private val checkRunnable: SplashLoginCheckRunnable
) : (Boolean) -> Unit {
    override fun invoke(isLogin: Boolean) {
        // A false result stops here. No permission request or other step follows.
        if (isLogin) {
            checkRunnable.activity.requestPermissionsIfNeeded()
        }
    }
}
