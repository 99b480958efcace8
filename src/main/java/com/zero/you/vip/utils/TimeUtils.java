/*
 * Parses the string as epoch milliseconds and formats it with the pattern in the default time zone
 * and locale. A non-numeric string throws NumberFormatException.
 */
package com.zero.you.vip.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String formatTimestamp(String timestamp, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date(Long.parseLong(timestamp));
        return formatter.format(date);
    }

}
