// Stand-in written for this project for the GroMore ad mediation SDK. initialize() loads an empty
// mediation config on the main looper (no network, no ad sources), after which configLoadSuccess()
// is true and the registered config callbacks run once; every ad load then reports no fill, unless
// a run or test first calls handOnFill(kind): then the next load of that kind fills, and a filled
// reward or full-screen video, once shown, plays to its end (shown, completed, reward verified,
// closed), and a filled interstitial, once shown, ends as its user closes it.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TTMediationAdSdk {

    private static final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();
    private static volatile boolean configLoaded;
    private static final Map<Class<?>, Integer> handedFills = new HashMap<>();

    private TTMediationAdSdk() {
    }

    public static void initialize(Context context, TTAdConfig adConfig) {
        if (adConfig.debugLog) {
            Log.d("TTMediationAdSdk", "initialize appId=" + adConfig.appId + " appName=" + adConfig.appName);
        }
        new Handler(Looper.getMainLooper()).post(TTMediationAdSdk::onConfigLoaded);
    }

    /**
     * Hands in one ad: the next load of the given kind (TTSplashAd, TTRewardAd, TTFullVideoAd,
     * TTInterstitialAd or TTUnifiedNativeAd) fills. Each call fills one load.
     */
    public static void handOnFill(Class<? extends UnfilledAd> kind) {
        synchronized (handedFills) {
            handedFills.merge(kind, 1, Integer::sum);
        }
    }

    /** Uses up one handed-in fill of the kind, if there is one. */
    static boolean takeFill(Class<?> kind) {
        synchronized (handedFills) {
            Integer left = handedFills.get(kind);
            if (left == null) {
                return false;
            }
            if (left == 1) {
                handedFills.remove(kind);
            } else {
                handedFills.put(kind, left - 1);
            }
            return true;
        }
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

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        synchronized (configCallbacks) {
            configCallbacks.remove(callback);
        }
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
