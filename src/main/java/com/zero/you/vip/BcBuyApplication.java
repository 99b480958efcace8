package com.zero.you.vip;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;
import com.ralradex.base.common.identifier.DeviceInfo;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.PackageUtils;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.AttributionManager;
import com.zero.you.vip.ad.LocalConfig;
import com.zero.you.vip.ad.MarketingManager;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.OnlineTimeTracker;
import com.zero.you.vip.ad.SplashAdManager;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.login.PrivacyDialog;
import com.zero.you.vip.push.PushManager;
import com.zero.you.vip.reactnative.base.RNBaseManager;
import com.zero.you.vip.step.StepCounter;
import com.zero.you.vip.webbridge.webcache.WebCacheCore;

import java.util.Stack;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import analytics.appsflyer.AppsFlyerHelper;
import analytics.appsflyer.ECommerceHelper;
import app.ads.provider.AdFacade;

/**
 * The application. At start it tracks activities and crashes; the services and SDKs wait for the
 * privacy consent (given now or on an earlier start): core services first, then the online
 * params, then the SDKs by login state (initByLoginState). On a channel whose SDK loading is
 * delayed, initDelayedMainProcess starts them later, from the login screens.
 */
public class BcBuyApplication extends Application implements ReactApplication {
    private static final String TAG = "BcBuyApplication";
    /** The AppsFlyer dev key is read from the local config under this name. */
    private static final String AF_KEY = "af_key";

    private static BcBuyApplication instance;

    /** Activities started and not yet stopped (kept by ActivityLifecycleTracker). */
    public static int loginTimes = 0;

    /** Created activities, in order; destroyed ones are removed. */
    public final Stack<Activity> activityStack = new Stack<>();
    /** The latest started activity, until it stops. */
    public Activity mainActivity;
    /** The latest resumed activity. */
    public Activity currentActivity;

    private boolean coreServicesStarted;
    private boolean minimalSdksStarted;
    private boolean sdksStarted;
    private boolean delayedSdksStarted;

    /** The React Native host that RNBaseManager builds for this application. */
    @Override
    public ReactNativeHost getReactNativeHost() {
        return RNBaseManager.getInstance().getReactHost(this);
    }

    public static BcBuyApplication getInstance() {
        return instance;
    }

    public static BcBuyApplication getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static String getTag() {
        return TAG;
    }

    public static int getLoginTimes() {
        return loginTimes;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getCurrActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashHandler.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        LocalConfig.init(this, getPackageName());
        // A delayed channel waits for the consent that the splash screen asks for, unless it was
        // given on an earlier start; the splash then calls initAfterPrivacy.
        if (!LocalConfig.isDelayLoadChannel() || PrivacyDialog.getInstance().isAgreed(this)) {
            initAfterPrivacy();
        }
    }

    /**
     * Consent given: core services, then the online params; when they are in, initByLoginState.
     */
    public void initAfterPrivacy() {
        initCoreServices();
        // A call that finds the params already loaded returns at once without resuming the
        // observer, so it is resumed here.
        StartupObserver observer = new StartupObserver(this);
        if (OnlineParamsManager.getInstance().initOnlineParams(false, observer) != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            observer.resumeWith(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Services of the app itself, started once: analytics, attribution, the splash ad on return
     * from background, online time, React Native, the web cache.
     */
    public void initCoreServices() {
        if (coreServicesStarted) {
            return;
        }
        coreServicesStarted = true;
        Analytics.init(this, LocalConfig.getChannel(), LocalConfig.getString("gameId"), HostConfig.clientApiHost,
                AppUpdateHelper.getPuid(this));
        AttributionManager.Companion.getInstance().registerLifecycle(this);
        SplashAdManager.registerCallbacks(this);
        OnlineTimeTracker.getInstance().init(this);
        RNBaseManager.getInstance().init(this);
        WebCacheCore.getInstance().init(this);
    }

    /**
     * Under risk control a user without a token gets the minimal SDK set; otherwise the full set.
     */
    public void initByLoginState() {
        new TokenCheckSubscriber(this).onSuccess(kotlin.Unit.INSTANCE);
    }

    /** The SDKs that need no signed-in user: ads and the device id for analytics. */
    public void initMinimalSdks() {
        if (minimalSdksStarted) {
            return;
        }
        minimalSdksStarted = true;
        AdFacade.init(this, LocalConfig.getChannel(), PackageUtils.getAppName(this));
        DeviceInfo.getInstance().fetchIdfa(this, new IdfaParamSetter(this));
    }

    /** Every SDK: the minimal set, attribution, the shopping SDKs, push, marketing and steps. */
    public void initFullSdks() {
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        initMinimalSdks();
        AppsFlyerHelper.Companion.init(LocalConfig.getString(AF_KEY), this, new AppsFlyerListener(this));
        AppsFlyerHelper.Companion.start(this);
        initDelayedSdks();
        PushManager.init(this, LocalConfig.getChannel(), LogUtil.isEnabled(), getApplicationInfo().icon);
        MarketingManager.getInstance().start(this);
        StepCounter.getInstance().register(this);
    }

    /** The shopping platforms' SDKs, which a delayed channel starts only at WeChat login. */
    public void initDelayedSdks() {
        if (delayedSdksStarted) {
            return;
        }
        delayedSdksStarted = true;
        ECommerceHelper.init(this);
    }

    /**
     * Under risk control, once the user goes on to sign in: what the start left out, up to the
     * full SDK set that a signed-in user gets.
     */
    public void initDelayedMainProcess() {
        initAfterPrivacy();
        initFullSdks();
    }

    /**
     * Reports the install attribution result: how long it took, whether it came, and its data or
     * error text.
     */
    public void reportInstallConversion(long duration, boolean success, String info) {
        EventParams params = new EventParams();
        params.put("duration", duration);
        params.put("success", success);
        params.put("info", info);
        Analytics.customEvent("AF_CONVERSION", params);
    }
}
