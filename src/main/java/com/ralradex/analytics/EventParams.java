/*
 * Chainable wrapper around a HashMap of event parameters; getParams returns the live map, so later
 * put calls still change it.
 */
package com.ralradex.analytics;

import java.util.HashMap;
import java.util.Map;

public class EventParams {

    Map<String, Object> params = new HashMap<>();

    public EventParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public EventParams(String key, Object value) {
        params.put(key, value);
    }

    public EventParams() {
    }
}
