/*
 * Builds a "GMT±hh:mm" string for the default time zone and computes the millisecond timestamp of
 * today's local midnight. formatGmtOffset splits an offset into sign, hours and minutes, and
 * appendPadded zero-fills each part to two digits.
 */
package com.ralradex.base.common.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Time utils
 */
public class TimeUtils {

    public static String getGmtOffsetString() {
        // Uses the raw offset, which leaves out daylight saving, so the string stays the same all
        // year.
        return formatGmtOffset(true, true, TimeZone.getDefault().getRawOffset());
    }

    public static long getTodayStartMillis() {
        // Calendar.getInstance uses the default zone, so zeroing hour, minute, second and
        // millisecond gives midnight of the current local date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String formatGmtOffset(boolean includeGmtTag, boolean includeColon, int offsetMillis) {
        // Example: -12600000 ms gives -210 minutes, then sign '-', 3 hours and 30 minutes, so the
        // output is "GMT-03:30". Integer division drops any seconds part.
        int totalMinutes = offsetMillis / 60000;

        char sign;
        if (totalMinutes < 0) {
            sign = '-';
            totalMinutes = -totalMinutes;
        } else {
            sign = '+';
        }

        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;

        // A capacity of 9 fits the longest output, "GMT+hh:mm".
        StringBuilder stringBuilder = new StringBuilder(9);

        if (includeGmtTag) {
            stringBuilder.append("GMT");
        }

        stringBuilder.append(sign);

        appendPadded(stringBuilder, 2, hours);

        if (includeColon) {
            stringBuilder.append(':');
        }

        appendPadded(stringBuilder, 2, minutes);

        return stringBuilder.toString();
    }

    private static void appendPadded(StringBuilder stringBuilder, int padSize, int value) {
        String s = Integer.toString(value);

        // Pads only when the number has fewer digits than padSize, and longer numbers are appended
        // whole. Example: 5 becomes "05".
        for (int i = 0; i < padSize - s.length(); i++) {
            stringBuilder.append('0');
        }

        stringBuilder.append(s);
    }
}
