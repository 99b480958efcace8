// Stand-in written for this project for the DP content SDK: an event the app sends to a page's
// script.
package com.bytedance.sdk.dp.internal.jsbridge;

import com.bytedance.sdk.dp.internal.helper.WebHelper;

import org.json.JSONObject;

public class JsEvent {

    private final JSONObject data = new JSONObject();

    private JsEvent() {
    }

    public static JsEvent create() {
        return new JsEvent();
    }

    public JsEvent put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (Throwable ignored) {
        }
        return this;
    }

    public void send(String event, WebHelper helper) {
        if (helper != null) {
            helper.sendEvent(event, data);
        }
    }
}
