/*
 * Loads MSDK interstitial ads and hands them out as an AdProvider. loadAd returns an
 * InterstitialAdWrapper at once, but the ad is attached to it with setAd only after the mediation
 * config has loaded. Success or failure then reaches the caller through InterstitialLoadCallback.
 * If the config is not loaded yet, a one-shot config callback re-runs loadAd with the same
 * wrapper, so the reference the caller already holds stays valid. show checks the wrapper's ad and
 * attaches a new InterstitialAdListener before displaying it.
 */
package com.zero.ads.interstitial

import android.app.Activity
import ad.fullvideo.AdReporter
import app.ads.callback.ActionCallback
import app.ads.callback.AdCallback
import app.ads.model.AdRecord
import app.ads.provider.AdProvider
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.TTMediationAdSdk
import com.bytedance.msdk.api.TTSettingConfigCallback
import com.bytedance.msdk.api.interstitial.TTInterstitialAd
import com.zero.ads.resource.MsdkManager

object InterstitialAdManager {

    /**
     * Generates Java overloads so callers can omit the wrapper. In that case a new wrapper is
     * created for placementId.
     */
    @JvmOverloads
    fun loadAd(
        activity: Activity, placementId: String, width: Int, height: Int,
        loadCallback: AdCallback?,
        /**传进来的wrapper用于重试继承*/
        wrapper: InterstitialAdWrapper? = null
    ): AdProvider {
        val wrapper: InterstitialAdWrapper = wrapper ?: InterstitialAdWrapper(placementId)
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(object : TTSettingConfigCallback {
                override fun configLoad() {
                    // Unregisters itself before reloading, so each registration triggers only one
                    // deferred load.
                    TTMediationAdSdk.unregisterConfigCallback(this)
                    loadAd(activity, placementId, width, height, loadCallback, wrapper)
                }
            })
            // Until the deferred load sets an ad, isReady is false and show fails with "config not
            // init".
            return wrapper
        }

        val adSlot: AdSlot = AdSlot.Builder()
            .setSupportDeepLink(true)
            .setImageAdSize(width, height)
            .build()

        val ad = TTInterstitialAd(activity, placementId)
        wrapper.setAd(ad)

        MsdkManager.requestAd("loadRewardAd(开始加载)", "Interstitial", placementId)
        AdReporter.reportStartLoad("", "Interstitial", placementId)
        ad.loadAd(
            adSlot,
            InterstitialLoadCallback(
                placementId,
                ad,
                loadCallback,
                wrapper
            )
        )
        return wrapper
    }

    fun toEventInfo(ad: TTInterstitialAd, placementId: String): AdRecord {
        // A preEcpm that does not parse as a number counts as 0.0. For example, "150000" gives
        // 150000 / 1000 / 100 = 1.5.
        val price = (ad.preEcpm.toDoubleOrNull() ?: 0.0) / 1000 / 100
        val mediaType = MsdkManager.mapAdType(ad.adNetworkPlatformId)
        val slotId = ad.adNetworkRitId
        return AdRecord(mediaType, slotId, placementId, price)
    }

    class InterstitialAdWrapper(val placementId: String, private var ad: TTInterstitialAd? = null) : AdProvider {

        fun setAd(ad: TTInterstitialAd?) {
            this.ad = ad
        }

        override val isReady: Boolean
            get() = ad?.isReady ?: false

        override fun show(activity: Activity?, entrance: String, callback: ActionCallback) {
            AdReporter.reportWantPlay("Interstitial", entrance)
            val ad = ad
            if (ad == null) {
                callback?.onPlayFailed("config not init")
                return
            }
            if (!ad.isReady) {
                callback?.onPlayFailed("ad not ready")
                return
            }
            AdReporter.reportAdFilled("Interstitial", entrance, toEventInfo(ad, placementId))

            // The listener is attached before showAd so that the show, click and close events of
            // this display reach it, bound to this entrance and callback.
            ad.setTTAdInterstitialListener(
                InterstitialAdListener(
                    this,
                    entrance,
                    ad,
                    callback
                )
            )
            ad.showAd(activity)
        }

    }

}
