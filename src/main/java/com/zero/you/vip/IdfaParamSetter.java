/*
 * Implements the DeviceInfo callback: once the IDFA is ready, it is set as the global "idfa"
 * parameter on Analytics through setGlobalParam.
 */
package com.zero.you.vip;

import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.identifier.DeviceInfo;

class IdfaParamSetter implements DeviceInfo.Callback {
    final BcBuyApplication app;

    IdfaParamSetter(BcBuyApplication bcBuyApplication) {
        this.app = bcBuyApplication;
    }

    @Override // com.ralradex.base.common.identifier.DeviceInfo.Callback
    public void onIdfaReady(DeviceInfo deviceInfo) {
        Analytics.setGlobalParam("idfa", deviceInfo.getIdfa());
    }
}
