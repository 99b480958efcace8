package com.zero.you.vip

import android.view.View
import com.ralradex.analytics.event.NewEventReportor
import com.zero.you.vip.login.LoginActivity

internal class PhoneLoginClickListener(
    private val activity: WxLoginActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NewEventReportor.reportClick("微信登陆页", "手机号登陆")
        activity.showLoading()
        val checked = activity.getCheckBoxHide().isChecked
        // Passes the terms checkbox state and the deep-link data on to the phone login page; this
        // page then closes.
        LoginActivity.start(activity, true, checked, activity.intent.data)
        activity.hideLoading()
        activity.finish()
    }
}
