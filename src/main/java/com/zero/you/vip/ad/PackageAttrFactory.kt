/*
 * Builds the package-sourced attribution from local config and the last update time.
 * AttributionManager uses it as a lazy initializer, so it runs at most once per instance.
 */
package com.zero.you.vip.ad

import com.ralradex.analytics.event.AppEvents
import com.zero.you.vip.BcBuyApplication

val PackageAttrFactory = {
            InstallAttribution(
                appCh = LocalConfig.getChannel(),
                appChPriority = LocalConfig.getChannelPriority().toString(),
                appFrom = AppEvents.LaunchEvents.InstallSource.PACKAGE.type,
                installTime = AppUpdateHelper.getLastUpdateTime(BcBuyApplication.getAppContext())
                    .toString(),
                promoType = LocalConfig.getPromoType(),
            )
}
