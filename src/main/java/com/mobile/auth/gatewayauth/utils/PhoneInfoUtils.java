/*
 * Static phone and SIM queries, all native, plus one public mutable cached string.
 */
package com.mobile.auth.gatewayauth.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public class PhoneInfoUtils {
    /**
     * Public, static and unsynchronized: it starts null and any thread can read or replace it, so
     * readers must handle null and stale values.
     */
    public static String cachedValue;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    @SuppressLint("MissingPermission")
    public static native String a(Context context);

    public static native String a();

    @SuppressLint("MissingPermission")
    public static native String c(Context context);

    public static native String a(Context context, String key);

    public static native String d(Context context);

    public static native int c();

    public static native int e(Context context);

    public static native String b();

    public static native int f(Context context);

    public static native boolean b(Context context);

    public static native String d();

    public static native String a(Context context, String driverKey, String nameKey, String serialKey);

    public static native void a(String value);
}
