/*
 * Wraps a LocationCallback so each outcome is forwarded to the delegate and then recorded as an
 * analytics event. Success is logged as get_location_succ; timeout and error are both logged as
 * get_location_failed with an errorMsg parameter. With a null delegate nothing is forwarded and
 * nothing is logged.
 */
package com.zero.you.vip.utils;

import android.location.Location;

import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;

final class AnalyticsLocationCallback implements LocationUtils.LocationCallback {
    final LocationUtils.LocationCallback delegate;

    AnalyticsLocationCallback(LocationUtils.LocationCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLocation(Location location) {
        if (delegate != null) {
            delegate.onLocation(location);
            // The event is sent only after the delegate returns, so an exception thrown by the
            // delegate skips it.
            Analytics.customEvent("get_location_succ");
        }
    }

    @Override
    public void onTimeout() {
        if (delegate != null) {
            delegate.onTimeout();
            Analytics.customEvent("get_location_failed", new EventParams("errorMsg", "timeOut"));
        }
    }

    @Override
    public void onError(LocationUtils.LocationError error) {
        if (delegate != null) {
            delegate.onError(error);
            // Every LocationError value is logged with the same errorMsg; only the delegate sees
            // the specific error.
            Analytics.customEvent("get_location_failed", new EventParams("errorMsg", "evnInvalid"));
        }
    }
}
