// Stand-in written for this project for the DP content SDK: what a page's script asks of the app.
// A "call" message asks the app to do something; an "event" message asks for the current state of
// an event the page follows.
package com.bytedance.sdk.dp.internal.jsbridge;

public interface JsBridgeCallback {
    void onJsCall(String method, JsMessage message);

    void onDiggChangeCall(String method, JsMessage message);
}
