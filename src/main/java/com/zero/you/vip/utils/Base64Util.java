/*
 * Wraps Android's Base64 codec with the NO_WRAP flag, so encoded text stays on one line; both
 * decode overloads read with the same flag.
 */
package com.zero.you.vip.utils;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
public class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
