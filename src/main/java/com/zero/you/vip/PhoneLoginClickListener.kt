/*
 * Switches from this login page to phone login. It logs the click, then passes the agreement
 * checkbox state and the incoming intent data to LoginActivity.
 */
package com.zero.you.vip

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.zero.you.vip.login.LoginActivity

internal class PhoneLoginClickListener(
    private val activity: WxLoginActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        PageEvents.clickButton("微信登陆页", "手机号登陆")
        activity.showLoading()
        // The phone login screen starts with this consent choice already applied.
        val checked = activity.checkBoxHide.isChecked
        LoginActivity.launchFromWx(activity, true, checked, activity.intent.data)
        activity.hideLoading()
        activity.finish()
    }
}
