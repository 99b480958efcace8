/*
 * Chrome client for the base web view fragment that routes three browser requests back into the
 * fragment. Geolocation prompts go through the app's location permission check when the web view's
 * host context is a FragmentActivity. Page titles are screened for error pages and forwarded to
 * registered callbacks. File-chooser requests open the fragment's image chooser. It reads the
 * fragment's webView and webViewCallbacks fields directly.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.zero.you.vip.bridge.JsBridge;
import com.zero.you.vip.utils.LocationUtils;

import java.util.Iterator;

class FragmentChromeClient extends WebChromeClient {
    final BaseWebViewFragment fragment;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // JsBridge resolves the context hosting the web view; only a FragmentActivity can run the
        // permission check, and any other context falls back to the platform's default handling.
        Context context = JsBridge.getHostContext(fragment.webView);
        if (context instanceof FragmentActivity) {
            // The WebView callback and origin are wrapped into GeolocationPermissionCallback,
            // which is what the permission check is given.
            LocationUtils.checkLocationPermission((FragmentActivity) context, new GeolocationPermissionCallback(this, callback, origin));
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Older WebViews do not report HTTP errors, so detect error pages by their title
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Matching is by substring, so a title such as "Error codes explained" also switches
            // to the network error view.
            if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                fragment.switchNetworkErrorView(true);
            }
        }
        // webViewCallbacks may be null. Listeners receive fragment.webView, not the view argument.
        if (fragment.webViewCallbacks != null) {
            // Every title is forwarded through onPageError, whether or not it matched the error
            // words above, and on all API levels.
            for (Iterator iterator = fragment.webViewCallbacks.iterator(); iterator.hasNext();) {
                IWebViewFragment.WebViewCallback listener = (IWebViewFragment.WebViewCallback) iterator.next();
                listener.onPageError(fragment.webView, title);
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the app will answer filePathCallback itself, so the
        // fragment's image chooser must eventually call it.
        fragment.showImageChooser(filePathCallback);
        return true;
    }

    FragmentChromeClient(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }
}
