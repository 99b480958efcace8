// Stand-in written for this project for the DP content SDK's window helper.
package com.bytedance.sdk.dp.internal.utils;

import android.view.Window;

public final class WindowUtils {

    private WindowUtils() {
    }

    public static boolean checkFeature(Window window, int feature) {
        return window != null && window.hasFeature(feature);
    }

    public static boolean checkFlag(Window window, int flag) {
        return window != null && (window.getAttributes().flags & flag) == flag;
    }
}
