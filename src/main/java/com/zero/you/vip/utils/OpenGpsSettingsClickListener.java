/*
 * Dialog button handler that opens the system location source settings through
 * DelegateFragment.startForResult. When the user comes back, GpsSettingResultListener uses this
 * listener's activity and callback to report the GPS state. The dialog is not dismissed here.
 */
package com.zero.you.vip.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.ralradex.base.common.fragment.DelegateFragment;

final class OpenGpsSettingsClickListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;
    final LocationUtils.GpsCheckCallback callback;

    OpenGpsSettingsClickListener(FragmentActivity activity, LocationUtils.GpsCheckCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        DelegateFragment.startForResult(activity, intent, new GpsSettingResultListener(this));
    }
}
