/*
 * Maps LocationUtils outcomes onto replies for one callbackId. A location fix becomes a code-0
 * reply with coordinates; a timeout or a known error becomes a reply that carries only the
 * matching code.
 */
package com.zero.you.vip.bridge;

import android.location.Location;

import com.zero.you.vip.utils.LocationUtils;

class LocationResultListener implements LocationUtils.LocationCallback {
    final JsBridge dispatcher;
    final String callbackId;

    LocationResultListener(JsBridge dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void onLocation(Location location) {
        // Sends latitude and longitude in degrees and accuracy in meters as numbers under data.
        ResultBuilder result = new ResultBuilder()
                .putParam("latitude", location.getLatitude())
                .putParam("longitude", location.getLongitude())
                .putParam("accuracy", location.getAccuracy());
        dispatcher.dispatch(callbackId, null, result);
    }

    @Override
    public void onTimeout() {
        // A timeout replies with code 510 and an empty data object.
        dispatcher.dispatch(callbackId, null, new ResultBuilder(ResultCode.TIME_OUT));
    }

    @Override
    public void onError(LocationUtils.LocationError err) {
        // PERMISSION_DENY replies with 1001 and GPS_NOT_OPEN with 1002. Any other error value
        // sends no reply for this callbackId.
        switch (err) {
            case PERMISSION_DENY:
                dispatcher.dispatch(callbackId, null, new ResultBuilder(ResultCode.PERMISSION_DENY));
                break;
            case GPS_NOT_OPEN:
                dispatcher.dispatch(callbackId, null, new ResultBuilder(ResultCode.GPS_NOT_OPEN));
                break;
            default:
                break;
        }
    }
}
