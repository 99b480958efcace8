/*
 * Two static string-to-string transforms implemented in the native library.
 */
package com.mobile.auth.gatewayauth.utils;

public class CipherUtils {
    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native String a(String value);

    public static native String b(String cipherValue);
}
