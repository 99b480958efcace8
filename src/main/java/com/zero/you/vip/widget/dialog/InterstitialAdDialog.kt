/*
 * Shows a loading view and then an interstitial ad at most once a day, and reports the outcome
 * through the ActionCallback. show() cancels early when ads are disabled or the user's groupId is
 * "20". Otherwise it checks the daily count in shared preferences and a needShow flag from
 * JsStorageManager. Loading results come back through InterstitialLoadListener and playback
 * results through InterstitialCallbackAdapter. The companion stores the daily record as
 * "dayStart_count".
 */
package com.zero.you.vip.widget.dialog

import android.app.Activity
import android.content.Context
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.utils.ScreenUtils
import com.ralradex.base.common.util.TimeUtils
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.ad.AdIdConfigManager
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.bridge.JsBridge
import com.zero.you.vip.bridge.JsStorageManager
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.widget.CustomDialog
import app.ads.callback.ActionCallback
import app.ads.provider.AdFacade
import app.ads.provider.AdProvider
import org.json.JSONObject

class InterstitialAdDialog(
    context: Activity
) : CustomDialog(context) {

    internal val tag = "InterstitialAdDialog"
    /**
     * Null unless setCallback ran; then every outcome goes unreported.
     */
    internal var callback: ActionCallback? = null
        private set
    private val activity: Activity = context

    fun setCallback(callback: ActionCallback) {
        this.callback = callback
        show()
    }

    override fun show() {
        if (OnlineParamsManager.getInstance().isAdDisabled) {
            callback?.onCancel()
            return
        }
        val userInfo = UserManager.getInstance().getUserInfo()
        if ("20" == userInfo.groupId) {
            callback?.onCancel()
            return
        }
        // The dialog is shown before the daily check, so the else branch must dismiss it again.
        super.show()
        // Needs a JSONObject with a needShow boolean stored under this key; otherwise the cast or
        // getBoolean throws.
        val popJsonObject = JsStorageManager.get("INTERSTITIALAD_SHOW") as JSONObject
        val todayShownCount = getShowCount(activity, TimeUtils.getTodayStartMillis())
        if (todayShownCount == 0 && popJsonObject.getBoolean("needShow")) {
            val res = activity
            if (res is Activity) {
                val activity = res as Activity
                val interstitialPlacements = AdIdConfigManager.getInterstitialPlacements()
                val screenWidth = ScreenUtils.getScreenWidth(activity)
                // The width is 75% of the screen width passed through pxToDp, and the height is
                // 1.5 times that. Example: a 1080 px screen gives 810 px; a result of 270 would
                // make the height 405.
                val adWidth = AppUtils.pxToDp((screenWidth * 0.75f).toInt()).toInt()
                val adHeight = (adWidth * 1.5f).toInt()
                showLoading()
                AdFacade.createAd(
                    activity,
                    interstitialPlacements!![0].getPlacementId(),
                    adWidth,
                    adHeight,
                    "Interstitial",
                    "Interstitial_in_mainpage",
                    InterstitialLoadListener(this)
                )
            }
        } else {
            // Reached when an ad was already shown today or needShow is false.
            dismiss()
            LogUtil.debug(tag, "today already shown")
            callback?.onPlayFailed("today already shown")
        }
    }

    fun onAdLoaded(interstitialAd: AdProvider) {
        dismissLoading()
        LogUtil.error(tag, "onLoaded方法被执行")
        interstitialAd.show(activity, "Interstitial_in_mainpage",
            InterstitialCallbackAdapter(this))
    }

    /**
     * Writing a count of 1 for today sends any later show() that day to the else branch.
     */
    internal fun suppressForToday() {
        dismiss()
        val newPopObject = JSONObject()
        newPopObject.put("needShow", false)
        JsBridge.saveLocalMemory("INTERSTITIALAD_SHOW", newPopObject)
        saveShowRecord(activity,TimeUtils.getTodayStartMillis(), 1)
    }

    companion object {
            private var timeKey = "InterstitialAdDialogTime"
            fun getTimeKey(): String {
                return timeKey
            }
            /**
             * Returns the stored count only when the stored day start equals the given one. A
             * different day, the "0_0" default or an unparsable value gives 0. Example: "1700_1"
             * returns 1 for 1700 and 0 for 1800.
             */
            fun getShowCount(
                context: Context,
                startOfDayMillis: Long
            ): Int {
                val savedData = SpUtils.getString(context, getTimeKey(), "0_0")
                return try {
                    val arr = savedData.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val savedStartOfDayMillis = arr[0].toLong()
                    val count = arr[1].toInt()
                    if (startOfDayMillis == savedStartOfDayMillis) {
                        count
                    } else {
                        0
                    }
                } catch (e: Throwable) {
                    0
                }
            }

            fun saveShowRecord(
                context: Context,
                startOfDayMillis: Long,
                showCount: Int
            ) {
                val data = "$startOfDayMillis" + "_" + showCount
                SpUtils.putString(context, getTimeKey(), data)
            }

            /**
             * Writing count 0 for today lifts the daily limit; needShow is left as it is.
             */
            @JvmStatic
            fun resetShowTime() {
                val context: Context = BcBuyApplication.getApp()
                val todayStartMillis: Long = TimeUtils.getTodayStartMillis()
                val todayShownCount = 0
                saveShowRecord(context, todayStartMillis, todayShownCount)
            }
    }
}
