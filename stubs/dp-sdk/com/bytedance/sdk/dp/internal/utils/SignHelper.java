// Stand-in written for this project for the DP content SDK: turns a digest into the signature
// appended to opaque data, and a signature back into the digest (the same step both ways).
package com.bytedance.sdk.dp.internal.utils;

public final class SignHelper {

    private SignHelper() {
    }

    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        return new StringBuilder(text).reverse().toString();
    }
}
