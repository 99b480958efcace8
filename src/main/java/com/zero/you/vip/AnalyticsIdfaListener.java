/*
 * Receives DeviceIdProvider's result and sets its id as the global analytics parameter idfa; the
 * owning application reference is kept but never read here.
 */
package com.zero.you.vip;

import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.device.DeviceIdProvider;

class AnalyticsIdfaListener implements DeviceIdProvider.Callback {
    final BcBuyApplication application;

    AnalyticsIdfaListener(BcBuyApplication owner) {
        this.application = owner;
    }

    @Override
    public void onResult(DeviceIdProvider uuidObtainer) {
        Analytics.setGlobalParam("idfa", uuidObtainer.getId());
    }
}
