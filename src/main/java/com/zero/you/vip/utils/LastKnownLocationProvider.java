/*
 * Location listener that forwards live fixes and, on timeout, falls back to the latest fix it has
 * seen or to the system's last known GPS or network location. handleLocation stores every incoming
 * fix in lastLocation, so a timeout after any fix reports that fix. With nothing available, the
 * callback receives onTimeout.
 */
package com.zero.you.vip.utils;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

final class LastKnownLocationProvider extends LocationUtils.SingleLocationListener {
    final LocationManager locationManager;
    final LocationUtils.LocationCallback callback;
    private Location lastLocation;
    private boolean hasAccurateFix = false;

    LastKnownLocationProvider(LocationManager locationManager, LocationUtils.LocationCallback callback) {
        this.locationManager = locationManager;
        this.callback = callback;
    }

    @Override
    @SuppressLint("MissingPermission")
    void handleTimeout() {
        if (lastLocation == null) {
            // The GPS last-known location is preferred; the network provider is asked only when
            // GPS is disabled or has nothing.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (lastLocation == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }

        // A timeout produces exactly one callback call: onLocation or onTimeout.
        if (lastLocation != null) {
            callback.onLocation(lastLocation);
        } else {
            callback.onTimeout();
        }
    }

    @Override
    void handleLocation(Location location) {
        lastLocation = location;
        // Fixes within 500 metres are delivered, and GPS fixes are delivered at any accuracy. An
        // accurate GPS fix still reaches the callback only once.
        if (location.getAccuracy() <= 500) {
            callback.onLocation(location);
            hasAccurateFix = true;
        } else if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            callback.onLocation(location);
        }
    }
}
