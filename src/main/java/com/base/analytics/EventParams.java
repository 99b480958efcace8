/*
 * Collects event parameters in a HashMap that AnalyticsSDK.customEvent reads directly. put returns
 * this so calls chain, and a repeated key overwrites the earlier value.
 */
package com.base.analytics;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    Map<String, Object> mMap = new HashMap<>();

    public EventParams() {

    }

    public EventParams(String key, Object value) {
        mMap.put(key, value);
    }

    public EventParams put(String key, Object value) {
        mMap.put(key, value);
        return this;
    }
}
