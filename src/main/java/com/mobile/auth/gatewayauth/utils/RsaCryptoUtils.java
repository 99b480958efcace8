/*
 * Native key helpers: one turns a plaintext and a key string into a string, the other builds a
 * java.security.PublicKey. Both declare a checked Exception that callers must handle.
 */
package com.mobile.auth.gatewayauth.utils;

import java.security.PublicKey;

public class RsaCryptoUtils {

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public static native String a(String plainText, String base64PublicKey) throws Exception;

    public static native PublicKey a(String base64Key) throws Exception;
}
