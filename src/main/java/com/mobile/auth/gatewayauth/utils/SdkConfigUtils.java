/*
 * Static config lookups by key, with and without defaults, all native, plus a public enabled flag
 * set to true once the library has loaded.
 */
package com.mobile.auth.gatewayauth.utils;

public class SdkConfigUtils {

    public static boolean enabled;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
        enabled = true;
    }


    public static native boolean a(String configKey);

    public static native String b(String configKey);

    public static native String c(String configKey);

    public static native String a(String configKey, String defaultValue, String extra);

    public static native String a();

    public static native String a(int defaultValue);

    public static native String a(String configKey, String defaultValue);

}
