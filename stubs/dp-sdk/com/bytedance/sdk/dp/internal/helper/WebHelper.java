// Stand-in written for this project for the DP content SDK's script bridge on a WebView. A page
// calls window.DPJsBridge.call(message), with message a JSON text
//   {"__msg_type": "call" or "event", "func": "...", "params": {...}};
// the app answers events by calling window.DPJsBridge.onEvent(name, data) in the page, where the
// page defines it.
package com.bytedance.sdk.dp.internal.helper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.dp.internal.jsbridge.JsBridgeCallback;
import com.bytedance.sdk.dp.internal.jsbridge.JsMessage;
import com.bytedance.sdk.dp.internal.utils.JsonUtils;

import org.json.JSONObject;

public class WebHelper {

    private static final String NAME = "DPJsBridge";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private JsBridgeCallback listener;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private WebHelper(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, NAME);
    }

    public static WebHelper create(WebView webView) {
        return new WebHelper(webView);
    }

    public WebHelper setListener(JsBridgeCallback listener) {
        this.listener = listener;
        return this;
    }

    /** Called by the page's script, on a thread of the WebView's. */
    @JavascriptInterface
    public void call(String message) {
        final JSONObject json = JsonUtils.parse(message);
        if (json == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(json);
            }
        });
    }

    void dispatch(JSONObject json) {
        JsBridgeCallback l = listener;
        if (l == null) {
            return;
        }
        String func = JsonUtils.getString(json, "func");
        JsMessage message = new JsMessage(func, JsonUtils.getObject(json, "params"));
        if ("event".equals(JsonUtils.getString(json, "__msg_type"))) {
            l.onDiggChangeCall(func, message);
        } else {
            l.onJsCall(func, message);
        }
    }

    public void sendEvent(String event, JSONObject data) {
        if (webView == null) {
            return;
        }
        String script = "window." + NAME + " && window." + NAME + ".onEvent && window." + NAME
                + ".onEvent(" + JSONObject.quote(event) + "," + data + ")";
        webView.evaluateJavascript(script, null);
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.removeJavascriptInterface(NAME);
        }
        webView = null;
        listener = null;
    }
}
