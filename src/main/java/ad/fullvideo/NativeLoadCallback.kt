/*
 * Receives the result of one native ad request for one placement and writes it into the manager's
 * ad and state maps. It holds the manager's lock, the same one the manager's @Synchronized methods
 * take. Success stores the first returned ad as a CachedAd with the request's context wrapper and
 * marks LoadSuccess. An empty result or a failure marks LoadFail and removes any cached ad, which
 * lets the next search for that style start a new load. Each outcome is also sent to
 * MsdkManager.requestAd and AdReporter.
 */
package ad.fullvideo

import android.content.MutableContextWrapper
import app.ads.config.StyledPlacement
import app.sdk.ad.util.AdLoadState
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd
import com.ralradex.base.common.util.LogUtil
import com.zero.ads.resource.MsdkManager

class NativeLoadCallback(
    private val manager: NativeAdManager,
    private val entrance: StyledPlacement,
    private val unifiedAd: TTUnifiedNativeAd,
    private val contextWrapper: MutableContextWrapper
) : TTNativeAdLoadCallback {

    override fun onAdLoaded(ads: List<TTNativeAd?>?): Unit = synchronized(manager) {
        // A null list, an empty list or a null first ad all count as a failed load.
        if (ads.isNullOrEmpty() || ads[0] == null) {
            manager.ads.remove(entrance)
            // 算作加载失败
            manager.loadStates[entrance] = AdLoadState.LoadFail
            MsdkManager.requestAd(
                "successButAdEmpty(加载成功但是拿不到广告)", "native", entrance.getPlacementId()
            )
        } else {
            // Only ads[0] is used, matching the single-ad request built in loadAd.
            val ad = ads[0]

            val sb = StringBuilder()
            sb.append("ads size is:").append(ads.size).append(",ads[0]?.adNetworkRitId is:")
                .append(ad?.adNetworkRitId).append(",placementId:").append(entrance.getPlacementId())
            LogUtil.error("NewNativeAdManager", sb.toString())

            AdReporter.reportAdLoaded(
                "", "native", with(manager) { ad!!.toEventInfo(entrance.getPlacementId()) }
            )

            // State and ad are written inside the same locked block, so no reader sees LoadSuccess
            // without the stored ad.
            manager.loadStates[entrance] = AdLoadState.LoadSuccess

            MsdkManager.requestAd("onAdLoaded(加载成功)", "native", entrance.getPlacementId()) {
                val loadedAd = ads[0]!!
                add("adNetworkRitId" to loadedAd.adNetworkRitId)
                add("adNetworkPlatformId" to loadedAd.adNetworkPlatformId)
                add("preEcpm" to loadedAd.preEcpm)
                add("source" to loadedAd.source)
            }

            manager.ads[entrance] = NativeAdManager.CachedAd(entrance, ads[0]!!, contextWrapper)
        }
    }

    override fun onAdLoadedFial(adError: AdError?): Unit = synchronized(manager) {
        manager.loadStates[entrance] = AdLoadState.LoadFail

        MsdkManager.requestAd("onAdLoadedFial(加载失败)", "native", entrance.getPlacementId()) {
            if (adError != null) {
                add("code" to adError.code)
                add("msg" to adError.message)
                add("thirdSdkErrorCode" to adError.thirdSdkErrorCode)
                add("thirdSdkErrorMessage" to adError.thirdSdkErrorMessage)
            }
        }
        AdReporter.reportLoadFailedDetail(
            "", "native", adError?.code ?: 0, adError?.message,
            with(manager) { unifiedAd.toEventInfo(entrance.getPlacementId()) }
        )
        // With the ad gone and the state at LoadFail, searchAd retries this placement through
        // addEntrance on the next lookup.
        manager.ads.remove(entrance)
    }
}
