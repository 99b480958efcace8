/*
 * Static device queries taking a Context, all native. Two overloads each take a permission and a
 * Context in opposite order, one returning an int and the other a boolean, so callers must pick
 * the overload matching the result they need.
 */
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

public class DeviceInfoUtils {
    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native String b(final Context context);

    public static native boolean f(final Context context);

    public static native boolean g(final Context context);

    public static native int a(final Context context, String permission);

    public static native String c(final Context context);

    public static native String d(final Context context);

    public static native String e(final Context context);

    public static native int a(final Context context);

    public static native String a();

    private static native String h(final Context context);

    public static native boolean a(String permission, Context context);
}
