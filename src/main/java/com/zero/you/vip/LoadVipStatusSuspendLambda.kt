/*
 * Shows loading and waits for online parameters to initialise on the activity's scope, then hides
 * loading. Only if they loaded does it set the agreement checkbox from a remote flag, defaulting
 * to ticked; otherwise the box keeps its state.
 */
package com.zero.you.vip

import com.zero.you.vip.ad.OnlineParamsManager
import kotlinx.coroutines.async

internal suspend fun loadVipStatus(activity: WxLoginActivity) {
    activity.showLoading()
    val deferred = activity.scope.async { OnlineParamsManager.getInstance().initOnlineParams() }
    deferred.await()

    activity.hideLoading()
    if (OnlineParamsManager.getInstance().isLoaded) {
        val checked = OnlineParamsManager.getInstance()
            .getDecryptedValueOrDefault(OnlineParamsManager.ConfigKeys.autoCallbackKey, Boolean::class.java, true)
        activity.checkBoxHide.isChecked = checked
    }
}
