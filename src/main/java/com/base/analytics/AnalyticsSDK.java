/*
 * Sets up analytics and wraps it in static calls: it fills the shared request headers, configures
 * the underlying event SDK, publishes device details as global parameters and forwards custom
 * events. appInit uses fixed endpoints and the PUID as device id, hooks tracking to activity
 * resume and pause, and sends an "appInit" event. appInitCustom takes endpoints and device id from
 * the caller and adds no lifecycle hooks. The static logEnable flag is shared by every customEvent
 * call.
 */
package com.base.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.base.analytics.config.ConfigBuilder;
import com.base.analytics.device.DeviceInfo;
import com.base.analytics.event.AnalyticsSdk;
import com.base.analytics.header.HeaderManager;
import com.base.analytics.lifecycle.ActivityTracker;
import com.base.analytics.puid.PuidManager;
import com.ralradex.base.common.util.PackageUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计SDK
 */
public class AnalyticsSDK {
    public static final String VERSION = "1.0.2";

    public static final String TAG = "AnalyticsSDK";

    /**
     * 做一些前置的埋点工作
     *
     * @param application Application
     * @param gameId      游戏Id
     * @param serverId    服务Id
     */
    public static void appInit(Application application, String gameId, String serverId, String channel) {
        // The header scope joins game and server with an underscore, so gameId "10" and serverId
        // "2" give "10_2". It runs before the header puts below.
        HeaderManager.getInstance().init(application, gameId + "_" + serverId);

        HeaderManager.getInstance().put("sdk_version", "1");
        // The same PUID is given to the config as its device id, so the header and the config
        // agree.
        HeaderManager.getInstance().put("device-id", PuidManager.getPuid(application));
        String clientLogUrl = "https://analytics.example/clientlog/mars_client_log";
        String timeUrl = "https://analytics.example/time";
        String DEFAULT_BRAND = "YOUR_APP_KEY";
        //初始化统计
        AnalyticsSdk.init(application, ConfigBuilder.create(gameId, serverId)
                .setClientLogUrl(clientLogUrl)
                .setTimeUrl(timeUrl)
                .setBrand(DEFAULT_BRAND)
                .setDeviceId(PuidManager.getPuid(application)));

        // Device info is first collected synchronously, so "deviceInfo" is set at once. The async
        // callback later overwrites that global parameter with the info it delivers and adds
        // "idfa".
        DeviceInfo.getInstance().collectInfo(application);
        setGlobalParam("deviceInfo", DeviceInfo.getInstance().toJsonObject());
        DeviceInfo.getInstance().collectAsync(application, new DeviceInfo.OnInfoReady() {
            @Override
            public void onReady(DeviceInfo info) {
                AnalyticsSDK.setGlobalParam("deviceInfo", info.toJsonObject());
                AnalyticsSDK.setGlobalParam("idfa", info.getIdfa());
            }
        });
        String androidId = DeviceInfo.getInstance().getAndroidId(application);
        setGlobalParam("android_id", androidId);
        // 设置activity状态监听器
        ActivityTracker.getInstance().registerCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AnalyticsSdk.startTracking();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AnalyticsSdk.stopTracking();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        Map<String, Object> params = new HashMap<>();
        // A null channel is sent as an empty string, so the "channel" key is always present.
        params.put("channel", channel == null ? "" : channel);
        customEvent("appInit", params);
    }

    /**
     * Unlike appInit, this writes the headers without calling HeaderManager init, collects no
     * device info and registers no lifecycle callbacks. The host must call onResume and onPause
     * itself.
     */
    public static void appInitCustom(Application application, String gameId, String serverId, String clientLogUrl, String timeUrl, String deviceId) {
        HeaderManager.getInstance().put("game-id", gameId + "_" + serverId);
        HeaderManager.getInstance().put("package-name", application.getPackageName());
        HeaderManager.getInstance().put("device-id", deviceId);
        HeaderManager.getInstance().put("system", "android");
        // The header carries the package's integer versionCode as a string, for example 42 becomes
        // "42".
        HeaderManager.getInstance().put("package_version", String.valueOf(PackageUtils.getPackageInfo2(application, application.getPackageName()).versionCode));
        HeaderManager.getInstance().put("sdk_version", VERSION);

        String DEFAULT_BRAND = "YOUR_APP_KEY";
        //初始化统计
        AnalyticsSdk.init(application, ConfigBuilder.create(gameId, serverId)
                .setClientLogUrl(clientLogUrl)
                .setTimeUrl(timeUrl)
                .setBrand(DEFAULT_BRAND)
                .setDeviceId(deviceId));
    }

    public static void onResume() {
        AnalyticsSdk.startTracking();
    }

    public static void onPause() {
        AnalyticsSdk.stopTracking();
    }

    /**
     * 设置一些公共的header
     *
     * @param key   key
     * @param value value
     */
    public static void putHeader(String key, String value) {
        HeaderManager.getInstance().put(key, value);
    }

    /**
     * 移除一些header
     *
     * @param key key
     */
    public static void removeHeader(String key) {
        HeaderManager.getInstance().remove(key);
    }


    /**
     * Only controls the debug log in customEvent and is false until logEnable is called.
     */
    private static boolean logEnable;

    public static void logEnable(boolean enable) {
        logEnable = enable;
    }

    // 可以使用EventParams代替Map<String, Object>
    public static void customEvent(String eventName, EventParams params) {
        // params must be non-null here, because its backing map is read directly.
        customEvent(eventName, params.mMap);
    }

    public static void customEvent(String eventName, Map<String, Object> params) {
        try {
            if (params != null) {
                // Top-level Map values are replaced by JSONObject in the caller's own map, so the
                // passed map is changed after the call.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() instanceof Map) {
                        entry.setValue(new JSONObject((Map) entry.getValue()));
                    }
                }
            }
            AnalyticsSdk.trackEventWithParams(eventName, params);
            if (logEnable) {
                Log.d(TAG, "onCustomEvent \n" +
                        "eventName:" + eventName + "\n" +
                        "params:" + params);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so tracking errors never reach the caller.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * @param activity Activity
     */
    public static void sdkInit(Activity activity) {
        ActivityTracker.getInstance().attach(activity);
        // The cast selects the Map overload, because a bare null would match both overloads. A
        // null map skips the conversion loop.
        customEvent("sdkInit", (Map<String, Object>) null);
    }

    public static void setGlobalParam(String key, Object value) {
        AnalyticsSdk.setGlobalParam(key, value);
    }
}
