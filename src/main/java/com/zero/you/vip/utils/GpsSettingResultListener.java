/*
 * Handles the return from the location settings screen opened by OpenGpsSettingsClickListener. It
 * rechecks the GPS state instead of using the result code, then reports success or GPS_NOT_OPEN to
 * the parent's callback.
 */
package com.zero.you.vip.utils;

import android.content.Intent;

import com.ralradex.base.common.fragment.DelegateFragment;

class GpsSettingResultListener implements DelegateFragment.ActivityResultCallback {
    final OpenGpsSettingsClickListener parent;

    GpsSettingResultListener(OpenGpsSettingsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!LocationUtils.isGpsEnabled(parent.activity)) {
            parent.callback.onError(LocationUtils.LocationError.GPS_NOT_OPEN);
        } else {
            parent.callback.onSuccess();
        }
    }
}
