// Stand-in written for this project for the GroMore ad mediation SDK. initialize() loads an empty
// mediation config on the main looper (no network, no ad sources), after which configLoadSuccess()
// is true and the registered config callbacks run once; every ad load then reports no fill.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class TTMediationAdSdk {

    private static final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();
    private static volatile boolean configLoaded;

    private TTMediationAdSdk() {
    }

    public static void initialize(Context context, TTAdConfig adConfig) {
        if (adConfig.debugLog) {
            Log.d("TTMediationAdSdk", "initialize appId=" + adConfig.appId + " appName=" + adConfig.appName);
        }
        new Handler(Looper.getMainLooper()).post(TTMediationAdSdk::onConfigLoaded);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** Runs the callback once the config has loaded: at once (posted) if it already has. */
    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (configCallbacks) {
            if (!configLoaded) {
                configCallbacks.add(callback);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(callback::configLoad);
    }

    private static void onConfigLoaded() {
        List<TTSettingConfigCallback> callbacks;
        synchronized (configCallbacks) {
            configLoaded = true;
            callbacks = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
        }
        for (TTSettingConfigCallback callback : callbacks) {
            callback.configLoad();
        }
    }
}
