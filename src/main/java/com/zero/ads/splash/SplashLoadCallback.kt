package com.zero.ads.splash

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback
import com.ralradex.base.common.log.LogUtil
import com.zero.ads.resource.MsdkManager
import app.ads.config.Placement
import ad.fullvideo.AdReporter

/**
 * Load callback for one ad. showOnLoad is passed on to retryLoad, so a retried load keeps the same
 * show-on-load choice.
 */
class SplashLoadCallback(
    private val activity: MSplashAdActivity,
    private val ad: TTSplashAd,
    private val adInfo: Placement,
    private val showOnLoad: Boolean
) : TTSplashAdLoadCallback {

    override fun onAdLoadTimeout() {
        LogUtil.error(
            MSplashAdActivity.getLogTag(activity),
            "onAdLoadTimeout splash ecmp is:${ad.preEcpm}"
        )
        // A timeout only records a request event. Unlike a load failure, it neither destroys the
        // ad nor schedules a retry.
        MsdkManager.requestAd(
            "onAdLoadTimeout",
            MSplashAdActivity.getAdCode(activity),
            adInfo.placementId
        )
    }

    override fun onSplashAdLoadFail(adError: AdError?) {
        // ---- Log & reporting ----
        LogUtil.error(
            MSplashAdActivity.getLogTag(activity),
            "onSplashAdLoadFail splash ecmp is:${ad.preEcpm}"
        )
        MsdkManager.requestAd(
            "onSplashAdLoadFail",
            MSplashAdActivity.getAdCode(activity),
            adInfo.placementId
        ) {
            add("code" to adError?.code)
            add("msg" to adError?.message)
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }

        // With no AdError, the report uses code 0 and an empty message.
        AdReporter.reportLoadFailedDetail(
            MSplashAdActivity.getEntranceName(activity),
            MSplashAdActivity.getAdCode(activity),
            adError?.code ?: 0,
            adError?.message ?: "",
            MSplashAdActivity.buildAdParams(activity, ad, adInfo.placementId)
        )

        // ---- Release resources and update list ----
        ad.destroy()
        // The failed ad is destroyed and taken out of the order list before any retry is queued.
        MSplashAdActivity.getOrderList(activity).remove(ad)

        // ---- Schedule a retry after 1.5 s ----
        MSplashAdActivity.getHandler(activity).postDelayed({
            // Runs 1500 ms later on the activity's handler. Each failure queues its own retry.
            MSplashAdActivity.retryLoad(activity, adInfo, showOnLoad)
        }, 1500L)
    }

    override fun onSplashAdLoadSuccess() {
        LogUtil.error(
            MSplashAdActivity.getLogTag(activity),
            "onSplashAdLoadSuccess splash ecmp is:${ad.preEcpm}"
        )
        activity.logAd("onSplashAdLoadSuccess", adInfo, ad)

        activity.onSplashTimeout()

        // ---- Save into MAP & report load success ----
        MSplashAdActivity.getAdMap(activity)[adInfo] = ad

        AdReporter.reportAdLoaded(
            MSplashAdActivity.getEntranceName(activity),
            MSplashAdActivity.getAdCode(activity),
            MSplashAdActivity.buildAdParams(activity, ad, adInfo.placementId)
        )
        // Load time in ms from the activity's start time. A start at 10_000 and a load at 11_200
        // reports 1_200.
        AdReporter.reportLoadConsume(
            MSplashAdActivity.getAdCode(activity),
            MSplashAdActivity.getEntranceName(activity),
            System.currentTimeMillis() - MSplashAdActivity.getStartTime(activity),
            MSplashAdActivity.buildAdParams(activity, ad, adInfo.placementId)
        )

        // ---- Display immediately if requested ----
        if (showOnLoad) activity.showFirstOrdered()
    }
}
