package com.base.analytics.device;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Time Zone Util.
 *
 */
public class TimeZoneUtils {
    /**
     * Get TimeZone GMT Offset formated string
     *
     * @return time zone string.
     */
    public static String getTimeZone() {
        // Uses the raw offset, so daylight saving time is not included. Example: -18000000 ms
        // gives "GMT-05:00".
        return formatGmtOffset(true, true, TimeZone.getDefault().getRawOffset());
    }

    /**
     * Uses an underscore, for example "en_US", unlike the hyphen in DeviceInfo.locale.
     */
    public static String getLocaleName(final Context context) {
        Locale locale = context.getResources().getConfiguration().locale;

        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * Formats a content string for a GMT offset.
     *
     * @param includeGmt  Whether or not to include the GMT prefix.
     * @param includeMinuteSeparator Whether to include separator between hours and minutes.
     * @param offsetMillis The offset to format, in milliseconds.
     * @return The time zone.
     */
    private static String formatGmtOffset(boolean includeGmt, boolean includeMinuteSeparator,
                                          int offsetMillis) {
        // Seconds are dropped. The sign is taken first because division and remainder on a
        // negative value would give negative parts. Example: 19800000 ms is 330 minutes, which
        // gives "+05:30".
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // Nine characters fit "GMT+hh:mm".
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Append a zero-padded number to a builder.
     *
     * @param builder The builder.
     * @param count The number of zero-padded digits.
     * @param value The value to append.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Pads with zeros up to count digits; a longer value is appended in full, not cut.
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }
}
