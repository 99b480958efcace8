package com.zero.ads.splash

import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdListener
import com.ralradex.base.common.log.LogUtil
import app.ads.config.Placement
import ad.fullvideo.AdReporter

/**
 * Receives the display events of one splash ad. Each event is logged with the ad's pre-eCPM. Every
 * event except skip is also reported, with params built from this ad and its placement.
 */
class SplashAdListener(
    private val activity: MSplashAdActivity,
    private val ad: TTSplashAd,
    private val adInfo: Placement
) : TTSplashAdListener {

    /**
     * Track whether the show callback of this splash ad has already been handled.
     */
    private var shown = false

    /* ----------------------------------------------------------------
     * Ad click callback
     * ---------------------------------------------------------------- */
    override fun onAdClicked() {
        LogUtil.error(
            MSplashAdActivity.getLogTag(activity),
            "onAdClicked splash ecmp is:${ad.preEcpm}"
        )
        activity.logAd("onAdClicked", adInfo, ad)

        AdReporter.reportClick(
            MSplashAdActivity.getEntranceName(activity),
            MSplashAdActivity.getAdCode(activity),
            MSplashAdActivity.buildAdParams(activity, ad, adInfo.placementId)
        )
    }

    /* ----------------------------------------------------------------
     * Ad dismiss callback
     * ---------------------------------------------------------------- */
    override fun onAdDismiss() {
        LogUtil.error(
            MSplashAdActivity.getLogTag(activity),
            "onAdDismiss splash ecmp is:${ad.preEcpm}"
        )
        activity.logAd("onAdDismiss", adInfo, ad)

        AdReporter.reportAdClose(
            MSplashAdActivity.getEntranceName(activity),
            MSplashAdActivity.getAdCode(activity),
            MSplashAdActivity.buildAdParams(activity, ad, adInfo.placementId)
        )

        // Both dismiss and skip end the splash. Only dismiss sends a close report first.
        MSplashAdActivity.finishSplash(activity)
    }

    /* ----------------------------------------------------------------
     * Ad show callback
     * ---------------------------------------------------------------- */
    override fun onAdShow() {
        LogUtil.error(
            MSplashAdActivity.getLogTag(activity),
            "onAdShow splash ecmp is:${ad.preEcpm}"
        )

        // Later onAdShow calls are still logged above but report nothing. The flag is set only
        // after all the reporting below has run.
        if (shown) return   // Handle the show only once

        // ----- Report the first show of this activity -----
        if (!MSplashAdActivity.isSplashShown(activity)) {
            AdReporter.reportPlayLifecycle(
                MSplashAdActivity.getAdCode(activity),
                MSplashAdActivity.getEntranceName(activity),
                MSplashAdActivity.buildAdParams(activity, ad, adInfo.placementId)
            )
            MSplashAdActivity.setSplashShown(activity, true)
        }

        // ----- General statistics -----
        MSplashAdActivity.cancelTimeout(activity)
        activity.logAd("onAdShow", adInfo, ad)

        AdReporter.reportPlayStart(
            MSplashAdActivity.getEntranceName(activity),
            MSplashAdActivity.getAdCode(activity),
            MSplashAdActivity.buildAdParams(activity, ad, adInfo.placementId)
        )
        // Time in ms from the activity's start time to this show. A start at 10_000 and a show at
        // 12_300 reports 2_300.
        AdReporter.reportPlayConsume(
            MSplashAdActivity.getAdCode(activity),
            MSplashAdActivity.getEntranceName(activity),
            System.currentTimeMillis() - MSplashAdActivity.getStartTime(activity)
        )

        shown = true
    }

    /* ----------------------------------------------------------------
     * Ad skip callback
     * ---------------------------------------------------------------- */
    override fun onAdSkip() {
        LogUtil.error(
            MSplashAdActivity.getLogTag(activity),
            "onAdSkip splash ecmp is:${ad.preEcpm}"
        )
        activity.logAd("onAdSkip", adInfo, ad)

        MSplashAdActivity.finishSplash(activity)
    }
}
