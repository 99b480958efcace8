/*
 * Static string-producing helpers, all native. The public overloads take a context and key, a
 * value and key, or a context, key and VaildRequest, while the private helpers can be called only
 * from within the class.
 */
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.VaildRequest;

public class RequestSignUtils {
    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native String a(Context context, String key);

    public static native String a();

    public static native String a(String value, String key);

    public static native String a(Context context, String key, VaildRequest request);

    public static native String a(String value);

    private static native String b(String value, String timestamp);

    private static native String b();

    private static native String c();

    private static native String d();

    private static native String e();
}
