// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

/** Answers a page's request for the location. */
public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
