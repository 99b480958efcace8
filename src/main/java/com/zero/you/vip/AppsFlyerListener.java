package com.zero.you.vip;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.log.LogTag;

import analytics.appsflyer.AppsFlyerHelper;

class AppsFlyerListener implements AppsFlyerHelper.AttributionCallback {
    final BcBuyApplication app;

    AppsFlyerListener(BcBuyApplication bcBuyApplication) {
        this.app = bcBuyApplication;
    }

    @Override // analytics.appsflyer.AppsFlyerHelper.AttributionCallback
    public void onSuccess(String str, long j) {
        LogUtil.error(BcBuyApplication.getTag(), "af返回成功=" + str);
        this.app.reportInstallConversion(System.currentTimeMillis() - j, true, str);
        LogTag.Companion.setTag(str);
    }

    @Override // analytics.appsflyer.AppsFlyerHelper.AttributionCallback
    public void onFailure(String str) {
        LogUtil.error(BcBuyApplication.getTag(), "af返回失败=" + str);
        this.app.reportInstallConversion(0L, false, str);
    }
}
