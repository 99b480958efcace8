/*
 * Keeps idle WebViews for reuse. Each new view is built on a MutableContextWrapper, so obtain can
 * swap in the caller's context and release can swap back to the application context. Release
 * detaches the view, installs ClearHistoryClient, loads about:blank and queues the view. A view
 * whose context isn't such a wrapper is never queued. Download links are opened in an external
 * browser.
 */
package com.zero.you.vip.webbridge.webcache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.pin.R;
import com.zero.you.vip.bridge.JsBridge;
import com.zero.you.vip.widget.MyWebView;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class WebViewPool {
    /**
     * Set as the TAG_CLEAR_HISTORY tag on each recycled view; every view shares this one object.
     */
    public static final Object clearHistoryToken = new Object();
    private static final String TAG = WebViewPool.class.getSimpleName();
    /**
     * A thread-safe, unbounded queue; only views whose context is a MutableContextWrapper are
     * added.
     */
    private final Queue<MyWebView> idleWebViews = new LinkedBlockingQueue<>();

    static class SingletonHolder {
        static final WebViewPool INSTANCE = new WebViewPool();
    }

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public MyWebView obtain(Context context){
        return createOrReuse(context);
    }


    private MyWebView createOrReuse(Context context) {
        // poll returns null on an empty pool, which triggers creating and configuring a new view;
        // reused views keep their settings, bridge and download listener, so configure is not
        // repeated.
        MyWebView availableWeb = idleWebViews.poll();
        if (availableWeb == null){
            availableWeb = new MyWebView(new MutableContextWrapper(context));
            configure(availableWeb);
        }else {
            // The cast holds because recycle queues only views with a MutableContextWrapper;
            // swapping its base binds the reused view to the caller's context.
            MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) availableWeb.getContext();
            mutableContextWrapper.setBaseContext(context);
        }
        return availableWeb;
    }

    protected void configure(final MyWebView webView) {
        webView.getContext();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Pages reach JsBridge under this fixed interface name; the bridge uses the view's call
        // manager, which recycle clears.
        webView.addJavascriptInterface(new JsBridge(webView, webView.getOnJsCallManager()), "BlackCowBuyJSReceiver");
        webView.setDownloadListener(new WebViewDownloadListener(this, webView));
    }

    public void release(MyWebView myWebView){
        recycle(myWebView);
    }

    /**
     * The context must be able to start an activity; coming from the download listener it is the
     * view's wrapper, whose base is the caller's context while the view is in use.
     */
    final void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }


    private void recycle(MyWebView webView) {
        try {
            if (webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper contextWrapper = (MutableContextWrapper)webView.getContext();
                // Resetting the base to the application context first keeps the idle view from
                // referring to the released caller's context.
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                webView.setWebChromeClient(null);
                webView.getOnJsCallManager().clear();
                // Removing the view from its parent lets a later obtain add it to another layout.
                if (webView.getParent() != null) {
                    if (webView.getParent() instanceof ViewGroup) {
                        ((ViewGroup)webView.getParent()).removeView(webView);
                    }
                }
                // ClearHistoryClient clears history and cache when the blank page updates history,
                // then removes itself once that load finishes.
                webView.setWebViewClient(new ClearHistoryClient(this, webView));
                webView.loadUrl("about:blank");
                webView.setTag(R.id.TAG_CLEAR_HISTORY, clearHistoryToken);
                idleWebViews.offer(webView);
            }

            // A view with an Activity as its context, not built by this pool, is only logged and
            // kept out of the queue.
            if (webView.getContext() instanceof Activity) {
                LogUtil.info(TAG, "Abandon this webview  ， It will cause leak if enqueue !");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
