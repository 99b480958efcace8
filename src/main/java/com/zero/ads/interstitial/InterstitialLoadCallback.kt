/*
 * Receives the load result for one TTInterstitialAd started by InterstitialAdManager.loadAd and
 * logs it through MsdkManager.requestAd and AdReporter. It then tells the caller's AdCallback:
 * onReady with the wrapper, which already holds the ad, on success, or onError on failure.
 */
package com.zero.ads.interstitial

import ad.fullvideo.AdReporter
import app.ads.callback.AdCallback
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.interstitial.TTInterstitialAd
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback
import com.zero.ads.resource.MsdkManager

internal class InterstitialLoadCallback(
    private val placementId: String,
    private val ad: TTInterstitialAd,
    private val loadCallback: AdCallback?,
    private val wrapper: InterstitialAdManager.InterstitialAdWrapper
) : TTInterstitialAdLoadCallback {


    override fun onInterstitialLoad() {
        MsdkManager.requestAd("onInterstitialLoad(加载成功)", "Interstitial", placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
        AdReporter.reportAdLoaded("", "Interstitial", InterstitialAdManager.toEventInfo(ad, placementId))
        loadCallback?.onReady(wrapper)
    }

    override fun onInterstitialLoadFail(error: AdError?) {
        MsdkManager.requestAd("onInterstitialLoadFail(加载失败)", "Interstitial", placementId) {
            // A null error still produces the log call, just without any fields.
            if (error != null) {
                add("code" to error.code)
                add("msg" to error.message)
                add("thirdSdkErrorCode" to error.thirdSdkErrorCode)
                add("thirdSdkErrorMessage" to error.thirdSdkErrorMessage)
            }
        }
        AdReporter.reportLoadFailedDetail(
            "",
            "Interstitial",
            error?.code ?: 0,
            error?.message,
            InterstitialAdManager.toEventInfo(ad, placementId)
        )
        // A null error is passed on as code 0 and an empty message. This matches the 0 code
        // reported to AdReporter above.
        loadCallback?.onError(error?.code ?: 0, error?.message ?: "")
    }

}
