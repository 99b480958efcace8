package com.zero.ads.splash

import com.bytedance.msdk.api.splash.TTSplashAd

/** Adds the network fields of a splash ad to an event's parameter list. */
class SplashAdParams(private val ttSplashAd: TTSplashAd) : (MutableList<Pair<Any, Any?>>) -> Unit {
    /**
     * Appends in a fixed order: rit id, platform id, pre-eCPM. These are the same keys the
     * load-failure event adds by hand.
     */
    override fun invoke(list: MutableList<Pair<Any, Any?>>) {
        list.add("adNetworkRitId" to ttSplashAd.adNetworkRitId)
        list.add("adNetworkPlatformId" to ttSplashAd.adNetworkPlatformId)
        list.add("preEcpm" to ttSplashAd.preEcpm)
    }
}
