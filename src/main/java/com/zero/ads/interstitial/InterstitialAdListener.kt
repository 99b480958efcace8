/*
 * Receives the display events of one shown interstitial. Each event is forwarded to
 * MsdkManager.requestAd with the event name, the wrapper's placement id, the entrance string, and
 * the ad's network rit id, platform id and preEcpm. Click, show and close are also sent to
 * AdReporter, with a record built by InterstitialAdManager.toEventInfo. Closing is the only event
 * that notifies the caller, through ActionCallback.onPlayComplete. InterstitialAdWrapper.show
 * creates a new listener for every call and attaches it before showAd, so each display reports to
 * its own listener.
 */
package com.zero.ads.interstitial

import ad.fullvideo.AdReporter
import app.ads.callback.ActionCallback
import com.bytedance.msdk.api.interstitial.TTInterstitialAd
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener
import com.zero.ads.resource.MsdkManager

/**
 * The placementId parameter receives the entrance string given to InterstitialAdWrapper.show.
 * wrapper.placementId holds the slot id the ad was created with, and both go to requestAd.
 */
internal class InterstitialAdListener(
    private val wrapper: InterstitialAdManager.InterstitialAdWrapper,
    private val placementId: String,
    private val ad: TTInterstitialAd,
    private val closeCallback: ActionCallback?
) : TTInterstitialAdListener {

    override fun onAdLeftApplication() {
        MsdkManager.requestAd("onAdLeftApplication", "Interstitial", wrapper.placementId, placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
    }

    override fun onAdOpened() {
        MsdkManager.requestAd("onAdOpened", "Interstitial", wrapper.placementId, placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
    }

    override fun onInterstitialAdClick() {
        MsdkManager.requestAd("onInterstitialAdClick", "Interstitial", wrapper.placementId, placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
        AdReporter.reportClick(placementId, "Interstitial", InterstitialAdManager.toEventInfo(ad, wrapper.placementId))
    }

    override fun onInterstitialClosed() {
        MsdkManager.requestAd("onInterstitialClosed", "Interstitial", wrapper.placementId, placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
        AdReporter.reportAdClose(
            placementId,
            "Interstitial",
            InterstitialAdManager.toEventInfo(ad, wrapper.placementId)
        )
        // Runs only after both close reports. A null callback means the caller never learns that
        // the ad was closed.
        closeCallback?.onPlayComplete()
    }

    override fun onInterstitialShow() {
        MsdkManager.requestAd("onInterstitialShow", "Interstitial", wrapper.placementId, placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
        AdReporter.reportPlayStart(placementId, "Interstitial", InterstitialAdManager.toEventInfo(ad, wrapper.placementId))
    }

}
