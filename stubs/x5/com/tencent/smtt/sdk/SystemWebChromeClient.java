// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.net.Uri;
import android.webkit.GeolocationPermissions;

/** Hands the system web view's title, location and file requests to the X5 client. */
class SystemWebChromeClient extends android.webkit.WebChromeClient {
    private final WebView view;
    private final WebChromeClient client;

    SystemWebChromeClient(WebView view, WebChromeClient client) {
        this.view = view;
        this.client = client;
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView webView, String title) {
        client.onReceivedTitle(view, title);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        client.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return client.onShowFileChooser(view, filePathCallback::onReceiveValue, new WebChromeClient.FileChooserParams() {
        });
    }
}
