/*
 * Receives playback events from the shown full-screen video ad and passes them to the controller's
 * reporting. Click, show and close each call reportLoad with the event name and then send an
 * AdReporter event built from the controller's current fullVideoAd and placement. Skip only calls
 * reportLoad, while completion and errors are only logged. Close also notifies the close listener
 * and then resets the controller, in that order.
 */
package ad.fullvideo;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.ralradex.base.common.util.LogUtil;

class FullVideoListener implements TTFullVideoAdListener {

    final FullVideoAdManager controller;

    FullVideoListener(FullVideoAdManager controller) {
        this.controller = controller;
    }

    @Override
    public void onFullVideoAdClick() {
        LogUtil.debug("TTFSVideoAd", "onFullVideoAdClick");
        controller.reportLoad("onFullVideoAdClick", controller.fullVideoAd);
        AdReporter.reportClick(controller.entrance, controller.adTypeLabel, controller.buildEvent(controller.fullVideoAd, controller.placement));
    }

    @Override
    public void onFullVideoAdClosed() {
        LogUtil.debug("TTFSVideoAd", "onFullVideoAdClosed");
        controller.reportLoad("onFullVideoAdClosed", controller.fullVideoAd);
        AdReporter.reportAdClose(controller.entrance, controller.adTypeLabel, controller.buildEvent(controller.fullVideoAd, controller.placement));
        if (controller.closeListener != null) {
            controller.closeListener.onFullVideoAdClosed();
        }
        // The close listener and reset run after both reports, so the reports are built from the
        // ad and placement the controller holds at the moment of closing.
        controller.reset();
    }

    @Override
    public void onFullVideoAdShow() {
        LogUtil.debug("TTFSVideoAd", "onFullVideoAdShow");
        controller.reportLoad("onFullVideoAdShow", controller.fullVideoAd);
        AdReporter.reportPlayStart(controller.entrance, controller.adTypeLabel, controller.buildEvent(controller.fullVideoAd, controller.placement));
    }

    @Override
    public void onSkippedVideo() {
        controller.reportLoad("onSkippedVideo", controller.fullVideoAd);
        LogUtil.debug("TTFSVideoAd", "onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        LogUtil.debug("TTFSVideoAd", "onVideoComplete");
    }

    @Override
    public void onVideoError() {
        LogUtil.debug("TTFSVideoAd", "onVideoError");
    }
}
