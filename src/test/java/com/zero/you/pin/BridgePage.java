package com.zero.you.pin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Map;

import com.zero.you.vip.bridge.JsBridge;

import java.time.Duration;

/**
 * A page opened through client://full_screen_webview whose script calls the JS bridge the way a
 * page's script does: universialCall on the web view's own thread, the answer read from the
 * BlackCowBuyNativeReceiver.universialCallBack script that the app evaluates in the page.
 */
final class BridgePage {
    final Activity activity;
    final WebView webView;
    private int calls;

    private BridgePage(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    static BridgePage open(Activity from, String url) throws InterruptedException {
        Activity activity = AppHost.openLink(from, "client://full_screen_webview?url=" + Uri.encode(url));
        assertNotNull("the web page opens", activity);
        AppHost.settle(activity, 300);
        return new BridgePage(activity, AppHost.find(activity.getWindow().getDecorView(), WebView.class));
    }

    /** Calls the command and returns its answer, or null when none came within ten seconds. */
    String call(String command, String params) throws Exception {
        return answer(send(command, params), 10000);
    }

    /** Calls the command without waiting; returns the callback id that its answer names. */
    String send(String command, String params) throws Exception {
        String callbackId = "cb" + (++calls);
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("BlackCowBuyJSReceiver");
        Throwable[] thrown = {null};
        Thread thread = new Thread(() -> {
            try {
                bridge.universialCall(callbackId, command, params, 0);
            } catch (Throwable e) {
                thrown[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        thread.join();
        if (thrown[0] != null) {
            throw new AssertionError(command + " failed on the bridge thread", thrown[0]);
        }
        return callbackId;
    }

    /** The answer to the callback id, waiting up to the given time while the main looper runs. */
    String answer(String callbackId, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            String script = shadowOf(webView).getLastEvaluatedJavascript();
            if (script != null && script.contains("universialCallBack(\"" + callbackId + "\"")) {
                return script;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** A main-frame GET request of the url, as the web view hands it to its client. */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
