/*
 * Converts dp to whole pixels; adding 0.5 before the int cast rounds, so 3 dp at density 1.5 gives
 * 5.
 */
package com.zero.you.vip.widget.indicator.util;

import android.content.Context;

public class DensityUtils {

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
