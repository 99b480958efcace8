/*
 * Runnable that, when run, shows the cached reward ad on the current activity, passing a
 * RewardListener built around this task.
 */
package com.zero.ads.interstitial

import com.zero.ads.resource.MsdkManager

/**
 * 展示广告任务
 *
 */

private class ShowRewardTask(
    private val owner: RewardAdManager,
    private val provider: RewardAdManager.CachedAd,
    private val placement: String,
    private val listener: RewardAdManager.OnceCallback
) :
    Runnable {
    override fun run() {
        provider.ad.showRewardAd(MsdkManager.getCurrentActivity(), RewardListener(this))
    }
}
