/*
 * Starts login on click, but only once the agreement checkbox is ticked; otherwise it shows a
 * toast and returns. The click is logged before the check, so refused taps are counted too.
 */
package com.zero.you.vip

import android.view.View
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.ad.LocalConfig
import com.zero.you.vip.ad.OnlineParamsManager

internal class WxLoginClickListener(
    private val activity: WxLoginActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        PageEvents.clickButton("微信登陆页", "微信登陆")
        if (!activity.checkBoxHide.isChecked) {
            activity.showToast("请阅读并同意服务条款")
            return
        }
        // Delayed SDKs are started here only when ads are disabled remotely and the build channel
        // matches the literal below. Any other combination goes straight to login without them.
        if (OnlineParamsManager.getInstance().isAdDisabled && "yingyongbao" == LocalConfig.getChannel()) {
            BcBuyApplication.getInstance().initDelayedSdks()
            LogUtil.debug("onCheckedChanged=============================")
        }
        activity.startWxLogin()
    }
}
