/*
 * A WebView that acts as a BridgeHost: sendResult runs the given string as JavaScript in the
 * loaded page. getOnJsCallManager hands out a single JsCallDispatcher per view, created on first
 * request and reused afterwards.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zero.you.vip.bridge.BridgeHost;
import com.zero.you.vip.bridge.dispatch.JsCallDispatcher;

public class MyWebView extends WebView implements BridgeHost {
    private JsCallDispatcher jsCallManager;

    public MyWebView(Context context) {
        super(context);
    }

    @Override
    public void sendResult(String msg) {
        // The string is run as script text, not passed as data. The null callback means any value
        // the script returns is discarded.
        evaluateJavascript(msg, null);
    }

    public JsCallDispatcher getOnJsCallManager() {
        // Created lazily, so a view whose bridge is never used never allocates a dispatcher.
        if (jsCallManager == null) {
            jsCallManager = new JsCallDispatcher();
        }
        return jsCallManager;
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
