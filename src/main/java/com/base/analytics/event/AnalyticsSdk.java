/*
 * A static entry point for the analytics code. init runs only once and needs a non-null context.
 * Under a class lock it sets up the shared application context and the configuration, then
 * initialises EventTracker, and marks the SDK ready only after that. Tracking calls go to the
 * EventTracker singleton, which queues events recorded before its own initialisation has finished.
 * Global parameters go to GlobalParams, and start/stop tracking become foreground and background
 * signals on the lifecycle from LifecycleHolder.
 */
package com.base.analytics.event;

import android.content.Context;

import com.base.analytics.marker.Marker;
import com.base.analytics.config.AnalyticsConfig;
import com.base.analytics.config.AppContextHolder;
import com.base.analytics.config.ConfigBuilder;
import com.base.analytics.event2.EventScheduler;
import com.base.analytics.event2.GlobalParams;
import com.base.analytics.error.AppException;
import com.base.analytics.lifecycle.LifecycleHolder;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AnalyticsSdk implements Marker {

    /**
     * Key names offered to callers for global or event parameters. Nothing in this class reads
     * them.
     */
    public static String UID_KEY = "uid";
    public static String ROLE_ID_KEY = "role_id";
    public static String ROLE_NAME_KEY = "role_name";
    public static String GAME_SERVER_ID_KEY = "game_server_id";
    public static String GAME_SERVER_NAME_KEY = "game_server_name";
    public static String APPSFLYER_ID_KEY = "appsflyer_id";

    /**
     * Read without the lock at the start of init and set only after EventTracker.init returns. If
     * any earlier step throws, it stays false and a later init call runs the whole setup again.
     */
    static boolean initialized;

    public static void startTracking() {
        LifecycleHolder.getLifecycle().onForeground();
    }

    public static void setUploadInterval(long intervalSeconds) {
        LogUtil.debug("setStableUploadInterval: " + intervalSeconds);
        EventScheduler.setStableUploadInterval(intervalSeconds);
    }

    /**
     * Returns silently when already initialised or when context is null. The lock covers only the
     * context and configuration setup, and EventTracker.init has its own once-only guard.
     */
    public static void init(Context context, ConfigBuilder builder) {
        if (initialized) {
            return;
        }

        if (context == null) {
            return;
        }

        synchronized (AnalyticsSdk.class) {
            AppContextHolder.init(context);
            AnalyticsConfig.getInstance().init(context, builder);
        }

        EventTracker.init(context);
        initialized = true;
    }

    public static void trackEvent(String event) {
        EventTracker.getInstance().trackEventWithParams(event, null);
    }

    public static void setGlobalParam(String key, Object val) {
        GlobalParams.putGlobal(key, val);
    }

    public static void trackEventWithParams(String event, Map eventParams) {
        EventTracker.getInstance().trackEventWithParams(event, eventParams);
    }

    /**
     * A null map is ignored. Each key is cast to String before it reaches GlobalParams, so a map
     * with a key of another type throws ClassCastException part way through, and entries already
     * copied stay set.
     */
    public static void setGlobalParams(Map globalParams) {
        if (globalParams == null) {
            return;
        }

        Iterator<Map.Entry> iterator = ((Set<Map.Entry>)globalParams.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            setGlobalParam((String) entry.getKey(), entry.getValue());
        }
    }

    public static void stopTracking() {
        LifecycleHolder.getLifecycle().onBackground();
    }

    public static void trackJsonEvent(String eventJson) throws AppException {
        EventTracker.getInstance().trackJsonEvent(eventJson);
    }

    /**
     * Returns a fixed value and does not depend on any configuration.
     */
    public static String getSdkVersion() {
        return "1";
    }

    /**
     * A null or empty string is ignored. Each top-level key becomes a global parameter with the
     * value JSONObject returns for it, so nested objects and arrays are stored as JSON values and
     * are not flattened.
     */
    public static void setGlobalParamsJson(String globalParamsJson) throws AppException {
        if (StringUtils.isEmpty(globalParamsJson)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(globalParamsJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                setGlobalParam(key, jsonObject.get(key));
            }
        } catch (Exception e) {
            LogUtil.debug("setGlobalParamsErr: " + e.getMessage());
            e.printStackTrace();
            // Any failure is rethrown as an AppException that carries both the input text and the
            // original message.
            throw AppException.create(String.format("setGlobalParams %s not a valid jsonObject",
                    globalParamsJson), e.getMessage());
        }
    }

    public static boolean removeGlobalParam(String key) {
        return GlobalParams.removeGlobal(key);
    }
}
