/*
 * Turns the outcome of the app's location permission and GPS check into the X5 geolocation answer
 * for a single origin.
 */
package com.zero.you.vip.webview.x5;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.zero.you.vip.utils.LocationUtils;

class GeolocationPermissionCallback implements LocationUtils.GpsCheckCallback {

    final X5WebChromeClient chromeClient;
    final GeolocationPermissionsCallback callback;
    final String origin;

    GeolocationPermissionCallback(X5WebChromeClient chromeClient, GeolocationPermissionsCallback callback, String origin) {
        this.chromeClient = chromeClient;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onSuccess() {
        // The arguments are origin, allow and retain; retain false means the grant is not
        // remembered for later requests.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onError(LocationUtils.LocationError error) {
        // Any location error denies the origin.
        callback.invoke(origin, false, false);
    }
}
