package com.zero.you.vip

import com.zero.you.vip.manager.UserManager
import com.zero.you.vip.net.bean.UserInfo

internal class VipWelcomeFinishCallback(
    private val activity: VipWelcomeActivity
) : UserManager.UserBindCallback {
    /**
     * Closes the page on any renew result; success, info and message are ignored.
     */
    override fun onRenewResult(success: Boolean, info: UserInfo?, message: String?) {
        activity.hideLoading()
        activity.finish()
    }
}
