/*
 * Handles the load outcome for one splash ad on one placement. Timeout and failure both pass an
 * event to MsdkManager.requestAd. Failure also destroys the ad, drops it from activity.loadedAds
 * and queues loadPlacement again after 1500 ms with the same showOnLoad; nothing here limits how
 * often that repeats. Success stores the ad in activity.adMap under its placement, reports load
 * success and load time, and calls showFirstOrdered when showOnLoad is set.
 */
package com.zero.ads.splash

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback
import com.ralradex.base.common.util.LogUtil
import com.zero.ads.resource.MsdkManager
import app.ads.config.Placement
import ad.fullvideo.AdReporter

class SplashLoadCallback(
    private val activity: MSplashAdActivity,
    private val ad: TTSplashAd,
    private val adInfo: Placement,
    private val showOnLoad: Boolean
) : TTSplashAdLoadCallback {

    override fun onAdLoadTimeout() {
        LogUtil.error(
            activity.TAG,
            "onAdLoadTimeout splash ecmp is:${ad.preEcpm}"
        )
        // Timeout only logs and reports; unlike failure, it neither destroys the ad nor schedules
        // another load.
        MsdkManager.requestAd(
            "onAdLoadTimeout",
            activity.logTag,
            adInfo.getPlacementId()
        )
    }

    override fun onSplashAdLoadFail(adError: AdError?) {
        // ---- Log & reporting ----
        LogUtil.error(
            activity.TAG,
            "onSplashAdLoadFail splash ecmp is:${ad.preEcpm}"
        )
        MsdkManager.requestAd(
            "onSplashAdLoadFail",
            activity.logTag,
            adInfo.getPlacementId()
        ) {
            // This block appends extra key-value pairs to the event; with a null adError, both
            // code and msg are null.
            add("code" to adError?.code)
            add("msg" to adError?.message)
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }

        // A null adError is sent as code 0 with an empty message.
        AdReporter.reportLoadFailedDetail(
            activity.adPosition,
            activity.logTag,
            adError?.code ?: 0,
            adError?.message ?: "",
            activity.buildRecord(ad, adInfo.getPlacementId())
        )

        // ---- Release resources and update list ----
        ad.destroy()
        // The failed ad is destroyed and taken out of the loaded list before any retry is queued.
        activity.loadedAds.remove(ad)

        // ---- Schedule a retry after 1.5 s ----
        activity.handler.postDelayed({
            activity.loadPlacement(adInfo, showOnLoad)
        }, 1500L)
    }

    override fun onSplashAdLoadSuccess() {
        LogUtil.error(
            activity.TAG,
            "onSplashAdLoadSuccess splash ecmp is:${ad.preEcpm}"
        )
        activity.reportEvent("onSplashAdLoadSuccess", adInfo, ad)

        // Called before the ad is stored in adMap; a later success for the same placement
        // overwrites that entry.
        activity.onSplashTimeout()

        // ---- Save into MAP & report load success ----
        activity.adMap[adInfo] = ad

        AdReporter.reportAdLoaded(
            activity.adPosition,
            activity.logTag,
            activity.buildRecord(ad, adInfo.getPlacementId())
        )
        // Uses the same elapsed-time measure as the play report; for example, a start of 10000 and
        // a load at 11200 give 1200 ms.
        AdReporter.reportLoadConsume(
            activity.logTag,
            activity.adPosition,
            System.currentTimeMillis() - activity.startTime,
            activity.buildRecord(ad, adInfo.getPlacementId())
        )

        // ---- Display immediately if requested ----
        if (showOnLoad) activity.showFirstOrdered()
    }
}
