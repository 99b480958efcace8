package com.zero.you.vip

import com.zero.you.vip.manager.VipManager
import kotlinx.coroutines.async

internal suspend fun loadVipStatus(activity: WxLoginActivity) {
    activity.showLoading()
    val deferred = activity.getScope().async { VipManager.getInstance().fetchConfig() }
    // Waits for the config fetch so the saved checkbox state is read after it.
    deferred.await()

    if (VipManager.getInstance().isConfigLoaded()) {
        activity.hideLoading()
        val checked = VipManager.getInstance()
            .getPref(VipManager.PrefKeys.protocolChecked(), Boolean::class.java, true)
        activity.getCheckBoxHide().isChecked = checked
    }
}
