// Stand-in written for this project for the DP content SDK: a video's length as shown on cards.
package com.bytedance.sdk.dp.internal.utils;

import java.util.Locale;

public final class DurationFormatter {

    private DurationFormatter() {
    }

    /** Seconds as m:ss, or h:mm:ss from an hour on; 75 gives "01:15". */
    public static String format(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
