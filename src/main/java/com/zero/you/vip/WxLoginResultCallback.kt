package com.zero.you.vip

import android.app.Activity
import com.ralradex.analytics.event.EventReportor
import com.ralradex.analytics.event.NewEventReportor
import com.zero.you.vip.manager.UserManager
import com.zero.you.vip.net.bean.UserInfo
import com.zero.you.vip.util.SpUtil

class WxLoginResultCallback internal constructor(
    private val activity: WxLoginActivity
) : WxLoginActivity.LoginCallback {
    override fun onSuccess(info: UserInfo) {
        // Set before the branch so both paths record a WeChat entry.
        SpUtil.putBoolean(activity, "isEnterFromWx", true)
        // With redirect set, the user is only stored and RESULT_OK returned to the caller, with no
        // navigation.
        if (activity.intent.getBooleanExtra("redirect", false)) {
            UserManager.getInstance().setUserInfo(info)
            activity.setResult(Activity.RESULT_OK)
        } else {
            // Otherwise the other activities are closed and the main screen opened as a fresh
            // entry.
            WxLoginActivity.markWxEntryOf(activity)
            WxLoginActivity.finishOtherActivitiesOf(activity)
            UserManager.getInstance().setUserInfo(info)
            WxLoginActivity.saveCurrentUrlOf(activity)
            activity.openActivity(MainActivity::class.java)
        }
        NewEventReportor.reportLoginResult(false, true, "微信一键登录成功", "3")
        EventReportor.reportLoginSuccess()
        activity.finish()
    }

    /**
     * Cancel leaves this page open and reports nothing.
     */
    override fun onCancel() {
        // do nothing
    }
}
