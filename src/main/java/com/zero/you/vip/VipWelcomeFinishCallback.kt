/*
 * User callback that hides the welcome activity's loading indicator and closes it, ignoring the
 * success flag, user info and message it receives.
 */
package com.zero.you.vip

import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.net.bean.UserInfo

internal class VipWelcomeFinishCallback(
    private val activity: VipWelcomeActivity
) : UserManager.UserCallback {
    override fun onResult(success: Boolean, info: UserInfo?, message: String?) {
        activity.hideLoading()
        activity.finish()
    }
}
