/*
 * Returns the device IMEI as a String, or "" whenever it cannot be read: when READ_PHONE_STATE is
 * not granted, when the platform returns null, or when a SecurityException is thrown on API 26 and
 * above.
 */
package com.zero.you.vip.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class DeviceIdUtils {

    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        // The permission is checked first, so without it neither telephony call is made and the
        // result stays "".
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // From API 26 getImei is used and a SecurityException maps to "". Older releases use
            // getDeviceId, where a null result also maps to "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    imei = telephonyManager.getImei()!=null?telephonyManager.getImei():"";
                } catch (SecurityException e) {
                    imei = "";
                }
            } else {
                imei = telephonyManager.getDeviceId()!=null?telephonyManager.getDeviceId():"";
            }
        }
        return imei;
    }
}
