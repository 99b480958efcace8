/*
 * Continues a location request once the GPS check finishes. On success it logs
 * get_location_permission_succ and starts a single location request with the stored activity,
 * callback and timeout. On error it logs get_location_permission_fail and passes the error to the
 * location callback.
 */
package com.zero.you.vip.utils;

import androidx.fragment.app.FragmentActivity;

import com.ralradex.analytics.Analytics;

final class LocationPermissionCallback implements LocationUtils.GpsCheckCallback {
    final FragmentActivity activity;
    final LocationUtils.LocationCallback callback;
    final long timeoutMillis;

    LocationPermissionCallback(FragmentActivity activity, LocationUtils.LocationCallback callback, long timeoutMillis) {
        this.activity = activity;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void onSuccess() {
        Analytics.customEvent("get_location_permission_succ");
        LocationUtils.requestSingleLocation(activity, callback, timeoutMillis);
    }

    @Override
    public void onError(LocationUtils.LocationError error) {
        Analytics.customEvent("get_location_permission_fail");
        callback.onError(error);
    }
}
