/*
 * Static facade over AnalyticsSDK in which each method ends in one AnalyticsSDK call. The
 * customEvent overloads reduce JSONObject and EventParams input to a Map first, so every event
 * reaches AnalyticsSDK.customEvent as a name plus a map.
 */
package com.ralradex.analytics;

import android.app.Application;

import com.base.analytics.AnalyticsSDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Analytics {

    /**
     * Shared by every call to the name-only customEvent, so it must stay empty and unmodified.
     */
    public static final Map<String, Object> EMPTY_MAP = new HashMap<>(0);

    public static void customEvent(String eventName) {
        AnalyticsSDK.customEvent(eventName, EMPTY_MAP);
    }

    public static void init(Application application, String appChannel, String appId, String appKey, String deviceId) {
        // appKey is used as a base: two endpoint strings are built by appending fixed paths to it,
        // while appId is passed unchanged.
        AnalyticsSDK.appInitCustom(application, appChannel, appId, appKey + "/clientlog/happybuy_client_log", appKey + "/time", deviceId);
    }

    public static void logEnable(boolean logEnable) {
        AnalyticsSDK.logEnable(logEnable);
    }

    public static void putHeader(String key, String value) {
        AnalyticsSDK.putHeader(key, value);
    }

    public static void removeHeader(String key) {
        AnalyticsSDK.removeHeader(key);
    }

    public static void setGlobalParam(String key, Object value) {
        AnalyticsSDK.setGlobalParam(key, value);
    }

    /**
     * Copies only top-level keys, and opt returns raw values, so nested JSONObject or JSONArray
     * values and JSONObject.NULL pass through unconverted; a null jsonObject throws
     * NullPointerException.
     */
    public static void customEvent(String eventName, JSONObject jsonObject) throws Throwable {
        Iterator<String> keys = jsonObject.keys();
        EventParams eventParams = new EventParams();
        while (keys.hasNext()) {
            String key = keys.next();
            eventParams.put(key, jsonObject.opt(key));
        }
        customEvent(eventName, eventParams);
    }

    public static void customEvent(String eventName, EventParams eventParams) {
        // A null EventParams forwards a null map, not EMPTY_MAP.
        AnalyticsSDK.customEvent(eventName, eventParams == null ? null : eventParams.getParams());
    }

    public static void customEvent(String eventName, Map<String, Object> params) {
        AnalyticsSDK.customEvent(eventName, params);
    }
}
