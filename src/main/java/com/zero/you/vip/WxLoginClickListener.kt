package com.zero.you.vip

import android.view.View
import com.ralradex.analytics.event.NewEventReportor
import com.ralradex.base.common.log.Logger
import com.zero.you.vip.manager.ChannelUtil
import com.zero.you.vip.manager.VipManager

internal class WxLoginClickListener(
    private val activity: WxLoginActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NewEventReportor.reportClick("微信登陆页", "微信登陆")
        // WeChat login does not start until the terms checkbox is ticked.
        if (!activity.getCheckBoxHide().isChecked) {
            activity.showToast("请阅读并同意服务条款")
            return
        }
        // On the yingyongbao channel, SDKs whose init was deferred are started before WeChat login
        // begins.
        if (VipManager.getInstance().isSdkInitDelayed() && "yingyongbao" == ChannelUtil.getChannel()) {
            BcBuyApplication.getInstance().initDelayedSdks()
            Logger.d("onCheckedChanged=============================")
        }
        WxLoginActivity.startWxLoginOf(activity)
    }
}
