/*
 * Gates rewarded ads behind a server status check before AdFacade plays them. showReward launches
 * a Main-dispatcher coroutine that suspends in getRewardAdStatus. That call shows a loading
 * dialog, asks UserApi for the entrance's status, and either approves the ad, shows a limit
 * dialog, or toasts a network error. Only a status of 1 leads to AdFacade.showAd; every other
 * outcome reports failure to the caller's FullCallback.
 */
package com.zero.you.vip.ads

import android.app.Activity
import android.widget.Toast
import app.ads.callback.FullCallback
import app.ads.provider.AdFacade
import com.ralradex.base.common.util.LogUtil
import com.zero.you.pin.R
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.UserApi
import com.zero.you.vip.net.await.Resp
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.AdStatusReq
import com.zero.you.vip.net.bean.AdStatusResp
import com.zero.you.vip.widget.LoadingDialog2
import com.zero.you.vip.widget.dialog.AdLimitedDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object AdsManager {

    private val userApi: UserApi = RetrofitClient.getInstance().createService(UserApi::class.java)
    /**
     * Shared across calls and may point to a newer call's dialog, so each call tracks its own
     * dialog in a local.
     */
    private var loadingDialog: LoadingDialog2? = null

    suspend fun getRewardAdStatus(entrance: String, doNotShowDialog: Boolean): Boolean {
        var loading: LoadingDialog2? = null
        try {
            val instance: BcBuyApplication = BcBuyApplication.getApp()
            val currentActivity: Activity = instance.currActivity
            // This call's own loading dialog is always dismissed in finally.
            loading = LoadingDialog2(currentActivity)
            // The dialog is shown on whichever activity the application reports as current when
            // the call starts.
            loadingDialog = loading
            loading.show()
            val awaitResponse: Resp<AdStatusResp?> =
                awaitResponse(userApi.getAdShowStatus(AdStatusReq(entrance)))
            if (awaitResponse.hasData) {
                val adStatusResp = awaitResponse.data!!
                // Any status other than 1, including 0 or an unknown code, falls through to the
                // limited path.
                if (adStatusResp.status == 1) {
                    return true
                }
                if (!doNotShowDialog) {
                    val dialog: AdLimitedDialog = AdLimitedDialog(
                        BcBuyApplication.getApp().currActivity,
                        adStatusResp.popup!!.text!!,
                        adStatusResp.popup!!.button!!,
                        adStatusResp.popup!!.clientUrl!!
                    )
                    // Suspends until the user closes the dialog, so the caller learns false only
                    // after dismissal.
                    dialog.awaitDismiss()
                }
                return false
            } else {
                Toast.makeText(
                    BcBuyApplication.getApp().currActivity,
                    R.string.str_network_err,
                    Toast.LENGTH_LONG
                ).show()
                // A response without data counts as a failure: a toast is shown and false is
                // returned.
                return false
            }
        } catch (throwable: Throwable) {
            // Any throwable from the request or the dialogs is reported with the same toast and
            // logged, and false is returned.
            Toast.makeText(
                BcBuyApplication.getApp().currActivity,
                R.string.str_network_err,
                Toast.LENGTH_LONG
            ).show()
            LogUtil.error(throwable.message, throwable)
            return false
        } finally {
            if (loading != null) {
                loading.dismiss()
                // Clears the shared field only if no overlapping call has replaced it in the
                // meantime.
                if (loadingDialog === loading) {
                    loadingDialog = null
                }
            }
        }
    }

    /**
     * Generates a Java overload, so Java callers can omit doNotShowDialog, which defaults to
     * false.
     */
    @JvmOverloads
    fun showReward(
        entrance: String,
        callback: FullCallback,
        doNotShowDialog: Boolean = false
    ) {
        GlobalScope.launchSafe(Dispatchers.Main) {
            if (!getRewardAdStatus(entrance, doNotShowDialog)) {
                // Reports a denied or failed check through onPlayFailed with a fixed message, and
                // the ad is never requested.
                callback.onPlayFailed("10011广告尚未准备好~")
                return@launchSafe
            }
            AdFacade.showAd(entrance, callback)
        }.attachThrowableCallback(NetworkErrorToast)
    }
}
