/*
 * Listens on the event bus for ad events and shows the host's first or second ad when an event's
 * code id matches one of them. After every ad event it checks whether both ads are loaded. Once
 * they are, it unregisters itself, so later events are no longer received.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.internal.adbus.AdBusEvent;
import com.bytedance.sdk.dp.internal.bus.BusCenter;
import com.bytedance.sdk.dp.internal.bus.BusEvent;
import com.bytedance.sdk.dp.internal.bus.BusListener;

/**
 * NewsDetailVideoFragment 事件监听回调
 */
class NewsDetailEventListener implements BusListener {

    final NewsDetailVideoFragment host;

    NewsDetailEventListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event instanceof AdBusEvent) {
            AdBusEvent adEvent = (AdBusEvent) event;
            if (host.firstAdCodeId != null && host.firstAdCodeId.equals(adEvent.getCodeId())) {
                host.showFirstAd();
            } else if (host.secondAdCodeId != null && host.secondAdCodeId.equals(adEvent.getCodeId())) {
                host.showSecondAd();
            }

            if (host.firstAdLoaded & host.secondAdLoaded) {
                // 广告请求完成后，解除 code id 监听
                BusCenter.getInstance().removeListener(this);
            }
        }
    }
}
