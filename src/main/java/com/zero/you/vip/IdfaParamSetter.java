package com.zero.you.vip;

import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.identifier.DeviceInfo;

class IdfaParamSetter implements DeviceInfo.Callback2 {
    final BcBuyApplication app;

    IdfaParamSetter(BcBuyApplication bcBuyApplication) {
        this.app = bcBuyApplication;
    }

    @Override // com.ralradex.base.common.identifier.DeviceInfo.Callback2
    public void onIdfaReady(DeviceInfo deviceInfo) {
        Analytics.setGlobalParam("idfa", deviceInfo.getIdfa());
    }
}
