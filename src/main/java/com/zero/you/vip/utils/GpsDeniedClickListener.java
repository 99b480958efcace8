/*
 * Dialog button handler for declining to turn on GPS: it dismisses the dialog and reports
 * GPS_NOT_OPEN to the GPS-check callback, which must be non-null.
 */
package com.zero.you.vip.utils;

import android.content.DialogInterface;

final class GpsDeniedClickListener implements DialogInterface.OnClickListener {
    final LocationUtils.GpsCheckCallback callback;

    GpsDeniedClickListener(LocationUtils.GpsCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onError(LocationUtils.LocationError.GPS_NOT_OPEN);
    }
}
