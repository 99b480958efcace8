/*
 * Wraps MktManager for the app. start makes sure online params are loaded, then initIfAllowed sets
 * up MktManager only when the online flag allows it, registering one named adapter and passing the
 * device puid and channel. attachActivity is gated by the same flag, while the pause, resume, flag
 * and event methods forward to MktManager without any check.
 */
package com.zero.you.vip.ad;

import android.app.Activity;
import android.app.Application;

import com.ralradex.base.mkt.MktManager;
import com.ralradex.base.mkt.adapter.AdapterRegistry;
import com.ralradex.base.mkt.adapter.NamedAdapter;

public class MarketingManager {
    private void initMarketing(Application application) {
        AdapterRegistry registry = new AdapterRegistry();
        // Registers a single adapter under Platform.TT, whose name is the string returned below.
        registry.register(AdapterRegistry.Platform.TT, new NamedAdapter() {
            @Override
            public String getName() {
                return "";
            }

        });

        MktManager.getInstance().init(
                application,
                AppUpdateHelper.getPuid(application),
                LocalConfig.getChannel(),
                registry);
    }

    public void onPause() {
        MktManager.getInstance().onPause();
    }

    public void onResume() {
        MktManager.getInstance().onResume();
    }

    private static class InstanceHolder {
        private static final MarketingManager INSTANCE = new MarketingManager();
    }

    private MarketingManager() {
    }

    public static MarketingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    final void initIfAllowed(Application application) {
        // The flag comes from online params, so this has to run after they are loaded; start
        // arranges that order.
        if (OnlineParamsManager.getInstance().isOceanengineCallback()) {
            initMarketing(application);
        }
    }

    public void setFlag(String flagName, boolean flagValue) {
        MktManager.getInstance().register(flagName, flagValue);
    }

    public void trackEvent(String site, String event, String value, int source, String extend, String token, boolean autoAttachFlags, int channelDeduct) {
        MktManager.getInstance().trackEvent(site, event, value, source, extend, token, autoAttachFlags, channelDeduct);
    }

    public void trackEventExtended(String site, String event, String value, int source, boolean dependFlags, String extend, String extend2, boolean autoAttachFlags, int channelDeductPercent) {
        MktManager.getInstance().trackExtendedEvent(site, event, value, source, dependFlags, extend, extend2, autoAttachFlags, channelDeductPercent);
    }

    public void attachActivity(Activity a) {
        if (OnlineParamsManager.getInstance().isOceanengineCallback()) {
            MktManager.getInstance().bindActivity(a);
        }
    }

    public void start(Application application) {
        // 在线参数未就绪时先拉取，完成后再初始化
        if (!OnlineParamsManager.getInstance().isLoaded()) {
            // Params are not loaded yet: fetch them and let MarketInitObserver call initIfAllowed
            // once the fetch succeeds.
            OnlineParamsManager.getInstance().initOnlineParams(true, new MarketInitObserver(this, application));
        } else {
            // Params are already loaded, so the flag can be checked right away.
            initIfAllowed(application);
        }
    }
}
