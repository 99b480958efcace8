/*
 * Receives the SDK's playback events for one ShowRewardTask, reports each one, and turns them into
 * calls on the caller's wrapped FullCallback. onRewardVerify records whether the reward was
 * granted, and onRewardedAdClosed uses that to choose between onPlayComplete and onCancel. The
 * debug close button is created when the show starts and removed on reward, completion or close.
 * Completion also asks the manager to preload the same placement again.
 */
package com.zero.ads.interstitial

import android.view.View
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.reward.TTRewardedAdListener
import ad.fullvideo.AdReporter
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.common.util.SharedPrefs
import com.ralradex.base.common.util.TimeUtils
import com.zero.ads.resource.MsdkManager
import com.zero.ads.interstitial.RewardAdManager.ShowRewardTask

class RewardListener(private val outer: ShowRewardTask) : TTRewardedAdListener {
    /**
     * Stays null until onRewardedAdShow, and stays null outside debug mode.
     */
    private var closeView: View? = null
    /**
     * Written by onRewardVerify and read when the ad closes.
     */
    private var verified = false
    /**
     * Ensures the show handling below runs once even if the SDK reports the show again.
     */
    private var shown = false

    override fun onRewardClick() {
        LogUtil.error(outer.owner.tag, "onRewardClick reward ecmp is:${outer.provider.ttReward.preEcpm}")
        outer.owner.reportPlayable("onRewardClick(用户点击)", outer.provider, outer.placement)
        AdReporter.reportClick(outer.placement, "Rewarded Video", outer.provider.toEventInfo())
    }

    override fun onRewardVerify(rewardItem: RewardItem?) {
        LogUtil.error(outer.owner.tag, "onRewardVerify reward ecmp is:${outer.provider.ttReward.preEcpm}")
        MsdkManager.requestAd("onRewardVerify(奖励发放回调)", "Rewarded Video", outer.provider.placementId, outer.placement) {
            add("verifyResult" to rewardItem?.rewardVerify())
            add("adNetworkRitId" to outer.provider.ttReward.adNetworkRitId)
            add("adNetworkPlatformId" to outer.provider.ttReward.adNetworkPlatformId)
            add("preEcpm" to outer.provider.ttReward.preEcpm)
        }
        // A null rewardItem counts as not verified.
        verified = rewardItem?.rewardVerify() ?: false
        if (verified) {
            AdReporter.reportAdReward(outer.placement, "Rewarded Video", outer.provider.toEventInfo())
            // Once the reward is granted, the debug close button is no longer needed.
            outer.owner.removeOverlay(closeView)
        }
        rewardItem?.rewardVerify()
    }

    override fun onRewardedAdClosed() {
        LogUtil.error(outer.owner.tag, "onRewardedAdClosed reward ecmp is:${outer.provider.ttReward.preEcpm}")
        outer.owner.reportPlayable("onRewardedAdClosed(广告关闭)", outer.provider, outer.placement)
        AdReporter.reportAdClose(outer.placement, "Rewarded Video", outer.provider.toEventInfo())
        // A verified reward ends as completion, anything else as cancel; OnceCallback drops either
        // one if a terminal call was already made.
        if (verified) {
            outer.listener.onPlayComplete()
        } else {
            outer.listener.onCancel()
        }
        outer.owner.removeOverlay(closeView)
    }

    override fun onRewardedAdShow() {
        if (shown) return
        shown = true
        // When the stored day start differs from today's, everything SharedPrefs holds is cleared
        // and today's start is stored. The next line then records preEcpm under the network rit
        // id, so the stored values only cover the current day.
        if (SharedPrefs.getLong(MsdkManager.currentActivity, "openTimesDate", 0L) != TimeUtils.getTodayStartMillis()) {
            SharedPrefs.clearAll(MsdkManager.currentActivity)
            SharedPrefs.putLong2(MsdkManager.currentActivity, "openTimesDate", TimeUtils.getTodayStartMillis())
        }
        SharedPrefs.putString2(MsdkManager.currentActivity, outer.provider.ttReward.adNetworkRitId, outer.provider.ttReward.preEcpm)
        LogUtil.error("MRewardAdManager", "获取的数据为:${SharedPrefs.getAll(MsdkManager.currentActivity)}")
        LogUtil.error(outer.owner.tag, "onRewardedAdShow reward ecmp is:${outer.provider.ttReward.preEcpm}")
        outer.owner.reportPlayable("onRewardedAdShow(开始播放)", outer.provider, outer.placement)
        // The caller's onClose fires at the start of playback; OnceCallback forwards it without
        // using its flag.
        outer.listener.onClose()
        AdReporter.reportPlayStart(outer.placement, "Rewarded Video", outer.provider.toEventInfo())
        // Created last, after the reports; null unless debug mode.
        closeView = outer.owner.createCloseButton(outer.listener)
    }

    override fun onSkippedVideo() {
        LogUtil.error(outer.owner.tag, "onSkippedVideo reward ecmp is:${outer.provider.ttReward.preEcpm}")
        outer.owner.reportPlayable("onSkippedVideo(跳过)", outer.provider, outer.placement)
    }

    override fun onVideoComplete() {
        LogUtil.error(outer.owner.tag, "onVideoComplete reward ecmp is:${outer.provider.ttReward.preEcpm}")
        outer.owner.reportPlayable("onVideoComplete(广告完成)", outer.provider, outer.placement)
        outer.owner.removeOverlay(closeView)
        // Reloads the placement only while it is still registered; preload does nothing if an
        // entry already exists.
        if (outer.owner.placementIds.contains(outer.provider.placementId)) outer.owner.preload(outer.provider.placementId)
    }

    override fun onVideoError() {
        LogUtil.error(outer.owner.tag, "onVideoError reward ecmp is:${outer.provider.ttReward.preEcpm}")
        outer.owner.reportPlayable("onVideoError(播放失败)", outer.provider, outer.placement)
        // Reported with error code 0; the caller's onPlayFailed is dropped if a terminal call
        // already happened.
        AdReporter.reportPlayFailed(outer.placement, "Rewarded Video", 0, "")
        outer.listener.onPlayFailed("play error")
    }
}
