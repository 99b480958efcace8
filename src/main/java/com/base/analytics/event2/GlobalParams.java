/*
 * Holds a static map of key/value pairs that AnalyzeEvent's name-and-context constructor copies
 * into each new event, skipping keys the event already has.
 */
package com.base.analytics.event2;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局参数
 *
 */

public class GlobalParams {
    /**
     * A plain HashMap, with no synchronization in this class.
     */
    private static Map<String, Object> globalParams = new HashMap<String, Object>();

    /**
     * 应用全局参数到event
     */
    protected static void applyGlobal(AnalyzeEvent event) {
        if (event == null) {
            return;
        }
        event.putAllIfAbsent(globalParams);
    }

    public static void putGlobal(String key, Object value) {
        globalParams.put(key, value);
    }

    public static boolean removeGlobal(String key) {
        try {
            // Removing a key that is not present still returns true.
            globalParams.remove(key);
            return true;
        } catch (Exception ex) {

        }
        return false;
    }
}
