/*
 * Adds the shown full-screen video ad's network rit id, network platform id and pre-eCPM to a
 * parameter list that the caller supplies, one key/value pair each. invoke changes that list in
 * place, so the list must be mutable, and it returns null rather than a value.
 */
package ad.fullvideo;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 上报参数：adNetworkRitId、adNetworkPlatformId、preEcpm
 */
class AdInfoParamsBuilder implements Function1<List<Pair<Object, Object>>, Unit> {

    final FullVideoAdManager controller;
    final TTFullVideoAd fullVideoAd;

    AdInfoParamsBuilder(FullVideoAdManager controller, TTFullVideoAd fullVideoAd) {
        this.controller = controller;
        this.fullVideoAd = fullVideoAd;
    }

    @Override
    public Unit invoke(List<Pair<Object, Object>> params) {
        params.add(new Pair<>("adNetworkRitId", fullVideoAd.getAdNetworkRitId()));
        params.add(new Pair<>("adNetworkPlatformId", fullVideoAd.getAdNetworkPlatformId()));
        params.add(new Pair<>("preEcpm", fullVideoAd.getPreEcpm()));
        return null;
    }
}
