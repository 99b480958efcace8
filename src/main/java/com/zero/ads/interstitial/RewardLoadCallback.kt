/*
 * Receives the load result for one TTRewardAd and writes it into the manager's loadStates and ads,
 * which findReadyAd reads to decide what can be shown or reloaded. Both the load and the cached
 * event set LoadSuccess, but only the load event reports a loaded ad. On failure the state becomes
 * LoadFail and the entry is dropped, so the next pending lookup starts a fresh load.
 */
package com.zero.ads.interstitial

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.TTRewardAd
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback
import ad.fullvideo.AdReporter
import com.ralradex.base.common.util.LogUtil
import com.zero.ads.resource.MsdkManager
import app.sdk.ad.util.AdLoadState

class RewardLoadCallback(
    private val manager: RewardAdManager,
    private val ad: TTRewardAd,
    private val placementId: String
) : TTRewardedAdLoadCallback {

    /**
     * This is the only success path that calls AdReporter.
     */
    override fun onRewardVideoAdLoad() {
        LogUtil.error(manager.tag, "onRewardVideoAdLoad reward ecmp is:${ad.preEcpm},id=$placementId")
        manager.loadStates[placementId] = AdLoadState.LoadSuccess
        MsdkManager.requestAd("onRewardVideoAdLoad(加载成功)", "Rewarded Video", placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
        // with(manager) supplies the receiver that the member extension toEventInfo requires.
        AdReporter.reportAdLoaded("", "Rewarded Video", with(manager) { ad.toEventInfo(placementId) })
    }

    override fun onRewardVideoCached() {
        LogUtil.error(manager.tag, "onRewardVideoCached reward ecmp is:${ad.preEcpm}, id=$placementId")
        // Sets LoadSuccess again, so an ad counts as loaded whichever success event arrives first.
        manager.loadStates[placementId] = AdLoadState.LoadSuccess
        MsdkManager.requestAd("onRewardVideoCached(缓存成功)", "Rewarded Video", placementId) {
            add("adNetworkRitId" to ad.adNetworkRitId)
            add("adNetworkPlatformId" to ad.adNetworkPlatformId)
            add("preEcpm" to ad.preEcpm)
        }
    }

    override fun onRewardVideoLoadFail(adError: AdError?) {
        LogUtil.error(manager.tag, "onRewardVideoLoadFail reward ecmp is:${ad.preEcpm}, id=$placementId")
        manager.loadStates[placementId] = AdLoadState.LoadFail
        MsdkManager.requestAd("onRewardVideoLoadFail(加载失败)", "Rewarded Video", placementId) {
            if (adError != null) {
                add("code" to adError.code)
                add("msg" to adError.message)
                add("thirdSdkErrorCode" to adError.thirdSdkErrorCode)
                add("thirdSdkErrorMessage" to adError.thirdSdkErrorMessage)
            }
        }
        AdReporter.reportLoadFailedDetail("", "Rewarded Video", adError?.code ?: 0, adError?.message, with(manager) { ad.toEventInfo(placementId) })
        // The ad is dropped from ads without being destroyed. findPendingReadyAd then sees no
        // entry and calls preload, whose loadAd resets the state to Init and then Loading.
        manager.ads.remove(placementId)
    }
}
