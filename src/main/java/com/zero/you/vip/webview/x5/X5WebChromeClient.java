/*
 * Chrome client for the fragment's X5 web view. It reports page titles to the fragment's
 * listeners, flags error titles on older Android versions, answers geolocation prompts through the
 * app's location check, and sends file-chooser requests to the fragment's dialog.
 */
package com.zero.you.vip.webview.x5;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zero.you.vip.bridge.JsBridge;
import com.zero.you.vip.fragments.IWebViewFragment;
import com.zero.you.vip.utils.LocationUtils;

class X5WebChromeClient extends WebChromeClient {

    final X5WebViewFragment fragment;

    X5WebChromeClient(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Title matching runs only below API 23 (M). A title such as "Error 500" contains "Error"
        // and shows the error view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                fragment.showErrorView(true);
            }
        }
        if (fragment.listeners != null) {
            // Every listener receives onPageError with each title, whether or not the title
            // matched the checks above.
            for (IWebViewFragment.WebViewCallback listener : fragment.listeners) {
                listener.onPageError(webView, title);
            }
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        Context context = JsBridge.getHostContext(fragment.webView);
        // The permission check needs a FragmentActivity; any other host context falls back to the
        // default prompt handling.
        if (context instanceof FragmentActivity) {
            LocationUtils.checkLocationPermission((FragmentActivity) context, new GeolocationPermissionCallback(this, callback, origin));
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        fragment.showChooserDialog(filePathCallback);
        // Returning true takes ownership of filePathCallback, which must later receive a value;
        // the dialog listeners pass it to the camera, storage or cancel paths.
        return true;
    }
}
