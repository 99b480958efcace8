/*
 * Settings-config callback that, once the ad SDK reports its config loaded, logs the event and
 * calls the controller's loadPending() so loading starts from inside this callback.
 */
package ad.fullvideo;

import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.ralradex.base.common.util.LogUtil;

class FullVideoConfigCallback implements TTSettingConfigCallback {

    final FullVideoAdManager controller;

    FullVideoConfigCallback(FullVideoAdManager controller) {
        this.controller = controller;
    }

    @Override
    public void configLoad() {
        LogUtil.error("TTFSVideoAd", "load ad 在config 回调中加载广告");
        controller.loadPending();
    }
}
