/*
 * Answers a WebView geolocation prompt with the result of a GPS check: success grants the stored
 * origin access and any LocationError denies it.
 */
package com.zero.you.vip.fragments;

import android.webkit.GeolocationPermissions;

import com.zero.you.vip.utils.LocationUtils;

class GeolocationPermissionCallback implements LocationUtils.GpsCheckCallback {


    final FragmentChromeClient parent;

    final String origin;

    final GeolocationPermissions.Callback callback;

    GeolocationPermissionCallback(FragmentChromeClient parent, GeolocationPermissions.Callback callback, String origin) {
        this.parent = parent;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onSuccess() {
        // The final false means the answer is not remembered, so the WebView asks again on the
        // next request; onError passes it too.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onError(LocationUtils.LocationError code) {
        callback.invoke(origin, false, false);
    }

}
