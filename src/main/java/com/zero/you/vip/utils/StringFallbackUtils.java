/*
 * Returns the fallback when value is null or empty, so ifEmptyUse("", "N/A") gives "N/A".
 */
package com.zero.you.vip.utils;

import android.text.TextUtils;

public class StringFallbackUtils {

    public static String ifEmptyUse(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

}
