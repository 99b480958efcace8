/*
 * Receives the AppsFlyer attribution outcome from AppsFlyerHelper and passes it to the application
 * for install-conversion reporting, logging each result on the way.
 */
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
    public void onSuccess(String infoJson, long start) {
        LogUtil.error(BcBuyApplication.getTag(), "af返回成功=" + infoJson);
        // The duration is measured from the start timestamp the helper supplies. The raw JSON is
        // reported and then also stored as the log tag.
        this.app.reportInstallConversion(System.currentTimeMillis() - start, true, infoJson);
        LogTag.Companion.setTag(infoJson);
    }

    @Override // analytics.appsflyer.AppsFlyerHelper.AttributionCallback
    public void onFailure(String msg) {
        LogUtil.error(BcBuyApplication.getTag(), "af返回失败=" + msg);
        // A failure reports a duration of 0 and passes the error message where the JSON would go.
        this.app.reportInstallConversion(0L, false, msg);
    }
}
