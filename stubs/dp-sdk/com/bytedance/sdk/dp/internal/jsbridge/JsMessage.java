// Stand-in written for this project for the DP content SDK: one message from a page's script.
package com.bytedance.sdk.dp.internal.jsbridge;

import org.json.JSONObject;

public class JsMessage {

    public final String func;
    public final JSONObject params;

    public JsMessage(String func, JSONObject params) {
        this.func = func;
        this.params = params == null ? new JSONObject() : params;
    }
}
