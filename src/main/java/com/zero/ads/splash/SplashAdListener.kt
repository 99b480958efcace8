/*
 * Handles the callbacks of one splash ad once it is on screen. Each callback logs the ad's preEcpm
 * and reports the event through activity.reportEvent. Every callback except skip also reports to
 * AdReporter, using a record built from the ad and its placement id. Dismiss and skip both end by
 * calling activity.showFirstAd. Show handling runs once per listener through shown, but
 * activity.splashShown is shared by every listener of that activity, so the lifecycle report goes
 * out only for the first splash the activity shows.
 */
package com.zero.ads.splash

import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdListener
import com.ralradex.base.common.util.LogUtil
import app.ads.config.Placement
import ad.fullvideo.AdReporter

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
            activity.TAG,
            "onAdClicked splash ecmp is:${ad.preEcpm}"
        )
        // A click is recorded twice: once as a named event, and once to AdReporter with the ad
        // position and log tag.
        activity.reportEvent("onAdClicked", adInfo, ad)

        AdReporter.reportClick(
            activity.adPosition,
            activity.logTag,
            activity.buildRecord(ad, adInfo.getPlacementId())
        )
    }

    /* ----------------------------------------------------------------
     * Ad dismiss callback
     * ---------------------------------------------------------------- */
    override fun onAdDismiss() {
        LogUtil.error(
            activity.TAG,
            "onAdDismiss splash ecmp is:${ad.preEcpm}"
        )
        activity.reportEvent("onAdDismiss", adInfo, ad)

        AdReporter.reportAdClose(
            activity.adPosition,
            activity.logTag,
            activity.buildRecord(ad, adInfo.getPlacementId())
        )

        // Runs after the close report, so the close is recorded before activity.showFirstAd is
        // called.
        activity.showFirstAd()
    }

    /* ----------------------------------------------------------------
     * Ad show callback
     * ---------------------------------------------------------------- */
    override fun onAdShow() {
        LogUtil.error(
            activity.TAG,
            "onAdShow splash ecmp is:${ad.preEcpm}"
        )

        // The log above still runs on repeated show callbacks; only the reporting below is
        // skipped.
        if (shown) return   // Handle the show only once

        // ----- Report the first show of this activity -----
        if (!activity.splashShown) {
            // splashShown lives on the activity, so a second ad shown there skips this report but
            // still gets its own play-start report below.
            AdReporter.reportPlayLifecycle(
                activity.logTag,
                activity.adPosition,
                activity.buildRecord(ad, adInfo.getPlacementId())
            )
            activity.splashShown = true
        }

        // ----- General statistics -----
        activity.cancelTimeout()
        activity.reportEvent("onAdShow", adInfo, ad)

        AdReporter.reportPlayStart(
            activity.adPosition,
            activity.logTag,
            activity.buildRecord(ad, adInfo.getPlacementId())
        )
        // Reports milliseconds since activity.startTime; for example, a start of 10000 and a
        // current time of 12300 give 2300. This call takes logTag before adPosition.
        AdReporter.reportPlayConsume(
            activity.logTag,
            activity.adPosition,
            System.currentTimeMillis() - activity.startTime
        )

        // Set only after all reports have run, so the guard above stops any later onAdShow on this
        // listener.
        shown = true
    }

    /* ----------------------------------------------------------------
     * Ad skip callback
     * ---------------------------------------------------------------- */
    override fun onAdSkip() {
        LogUtil.error(
            activity.TAG,
            "onAdSkip splash ecmp is:${ad.preEcpm}"
        )
        // Skip goes only to reportEvent, with no AdReporter call, then hands over to showFirstAd
        // just as dismiss does.
        activity.reportEvent("onAdSkip", adInfo, ad)

        activity.showFirstAd()
    }
}
