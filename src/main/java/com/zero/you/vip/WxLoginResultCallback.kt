/*
 * Handles the login outcome. On success it stores a flag that the user entered through this page.
 * If the launching intent asked for a redirect, it loads the user and returns RESULT_OK to the
 * caller. Otherwise it resets session state, finishes other activities, loads the user, saves the
 * current URL and opens MainActivity. Both paths log the result and close this activity, while a
 * cancel leaves everything unchanged.
 */
package com.zero.you.vip

import android.app.Activity
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.ad.SessionReset
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.net.bean.UserInfo

class WxLoginResultCallback internal constructor(
    private val activity: WxLoginActivity
) : WxLoginActivity.WxLoginCallback {
    override fun onLoginSuccess(info: UserInfo) {
        SpUtils.putBoolean(activity, "isEnterFromWx", true)
        // A missing extra counts as false, so a plain launch takes the full restart path in the
        // else branch.
        if (activity.intent.getBooleanExtra("redirect", false)) {
            UserManager.getInstance().onUserLoaded(info)
            activity.setResult(Activity.RESULT_OK)
        } else {
            SessionReset.resetSessionState()
            activity.finishOtherActivities()
            UserManager.getInstance().onUserLoaded(info)
            activity.saveCurrentUrl()
            activity.openActivity(MainActivity::class.java)
        }
        PageEvents.LoginEvents.trackLoginResult(false, true, "微信一键登录成功", "3")
        AppEvents.LoginEvents.trackLoginViewFinished()
        activity.finish()
    }

    override fun onCancel() {
        // do nothing
    }
}
