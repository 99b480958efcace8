// Stand-in written for this project for the DP content SDK's colour parser (#RRGGBB, #AARRGGBB).
package com.bytedance.sdk.dp.internal.utils;

import android.graphics.Color;

public final class ColorParser {

    private ColorParser() {
    }

    /** Throws IllegalArgumentException for text that is no colour. */
    public static int parse(String color) {
        return Color.parseColor(color);
    }
}
