/*
 * Handles a tap on the welcome screen: unless the activity reports it came from an intent, it just
 * closes; otherwise it loads user info and VIP status in parallel behind a loading indicator,
 * reports the user, then opens the main screen.
 */
package com.zero.you.vip

import android.view.View
import android.widget.Toast
import com.zero.you.pin.R
import com.zero.you.vip.ktx.UserInfoRepository
import com.zero.you.vip.ktx.launchSafe
import com.zero.you.vip.manager.UserManager
import com.zero.you.vip.manager.UserReportInfo
import com.zero.you.vip.manager.VipManager
import kotlinx.coroutines.async
import report.sdk.user.core.UserReporter

class VipWelcomeClickListener(private val activity: VipWelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity.isFromIntent()) {
            activity.finish()
            return
        }
        VipWelcomeActivity.getScope(activity).launchSafe {
            activity.showLoading()
            // Both tasks start before either is awaited, so the two requests run concurrently.
            val userInfoTask = async { UserInfoRepository.fetchUserInfo(UserManager.getInstance()) }
            val refreshTask = async { VipManager.instance.refreshVipStatus(true) }
            userInfoTask.await()
            refreshTask.await()
            activity.dismissLoading()
            // Refreshing after both awaits lets the report read the newly fetched values.
            UserReportInfo.refresh()
            UserReporter.report(activity, UserReportInfo.userId(), UserReportInfo.nickName(), UserReportInfo.avatarUrl(), UserReportInfo.phone(), null)
            activity.jumpToMain()
        }.onError {
            // Hides the loading indicator here too, so an error doesn't leave it showing.
            activity.dismissLoading()
            Toast.makeText(activity, R.string.str_network_err, Toast.LENGTH_SHORT).show()
        }
    }
}
