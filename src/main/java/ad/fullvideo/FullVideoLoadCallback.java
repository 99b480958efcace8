/*
 * Handles the load result for one full-screen video request, tied to one slot, one placement id
 * and one ad object. On failure it clears the slot's loading flag, counts the failure, reports it
 * and sends a request record that carries the error details. On caching it stores the ad under the
 * slot and, if the controller is waiting for an ad, shows it at once.
 */
package ad.fullvideo;

import app.ads.config.Placement;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.ralradex.base.common.util.LogUtil;
import com.zero.ads.resource.MsdkManager;

class FullVideoLoadCallback implements TTFullVideoAdLoadCallback {

    final FullVideoAdManager controller;
    final Placement adSlot;
    final String placementId;
    final TTFullVideoAd fullVideoAd;

    FullVideoLoadCallback(FullVideoAdManager controller, Placement adSlot, TTFullVideoAd fullVideoAd, String placementId) {
        this.controller = controller;
        this.adSlot = adSlot;
        this.fullVideoAd = fullVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        LogUtil.debug("TTFSVideoAd", "加载失败= " + adError.message);
        // Clearing the flag lets the slot load again. loadState is shared controller state, so
        // failures from each callback instance add to it.
        controller.loadingFlags.put(adSlot, false);
        // 加载计数器增1
        controller.loadState++;
        // 广告加载失败
        AdReporter.reportLoadFailedDetail(
                controller.entrance,
                controller.adTypeLabel,
                adError.code, adError.message,
                controller.buildEvent(fullVideoAd, placementId)
        );
        MsdkManager.INSTANCE.requestAd(
                "onFullVideoLoadFail",
                controller.adTypeLabel,
                placementId,
                controller.entrance,
                new LoadFailParamsBuilder(this, adError)
        );
        // Because the check is == 2, only the failure that moves the counter from 1 to 2 fires the
        // listener, and later failures do not.
        if (controller.waitingForAd && controller.closeListener != null && controller.loadState == 2) {
            controller.closeListener.onFullVideoAdClosed();
        }
    }

    @Override
    public void onFullVideoCached() {
        LogUtil.debug("TTFSVideoAd", "onFullVideoCached");
        AdReporter.reportAdLoaded(
                controller.entrance,
                controller.adTypeLabel,
                controller.buildEvent(fullVideoAd, placementId)
        );
        controller.reportLoad("onFullVideoCached", fullVideoAd);
        controller.adCache.put(adSlot, fullVideoAd);
        controller.loadingFlags.put(this.adSlot, false);
        if (controller.waitingForAd) {
            controller.waitingForAd = false;
            // Removing the pending timeout task stops it from running after the ad is already
            // being shown.
            controller.handler.removeCallbacks(controller.timeoutTask);
            // placement and fullVideoAd are set before showFullAd, so events built from the
            // controller during playback describe this ad.
            controller.placement = placementId;
            controller.fullVideoAd = fullVideoAd;
            AdReporter.reportAdFilled(
                    controller.adTypeLabel,
                    controller.entrance,
                    controller.buildEvent(fullVideoAd, controller.placement)
            );
            fullVideoAd.showFullAd(controller.activityRef.get(), controller.adListener);
        }
    }

    @Override
    public void onFullVideoAdLoad() {
    }
}
