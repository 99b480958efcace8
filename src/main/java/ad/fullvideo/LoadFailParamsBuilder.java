/*
 * Fills the parameter list for a failed full-screen video load. It adds the error code and message
 * from the AdError, then the network rit id, platform id and pre-eCPM of the ad held by the
 * failing load callback. The list is changed in place and invoke returns null.
 */
package ad.fullvideo;

import com.bytedance.msdk.api.AdError;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 加载失败时上报的参数：错误码、错误信息及广告网络信息
 */
class LoadFailParamsBuilder implements Function1<List<Pair<Object, Object>>, Unit> {

    final FullVideoLoadCallback loadCallback;
    final AdError adError;

    LoadFailParamsBuilder(FullVideoLoadCallback loadCallback, AdError adError) {
        this.loadCallback = loadCallback;
        this.adError = adError;
    }

    @Override
    public Unit invoke(List<Pair<Object, Object>> params) {
        params.add(new Pair<>("code", adError.code));
        params.add(new Pair<>("msg", adError.message));
        params.add(new Pair<>("adNetworkRitId", loadCallback.fullVideoAd.getAdNetworkRitId()));
        params.add(new Pair<>("adNetworkPlatformId", loadCallback.fullVideoAd.getAdNetworkPlatformId()));
        params.add(new Pair<>("preEcpm", loadCallback.fullVideoAd.getPreEcpm()));
        return null;
    }

}
