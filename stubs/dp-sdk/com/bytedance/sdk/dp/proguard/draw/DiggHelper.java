// Stand-in written for this project for the DP content SDK: the feed items liked ("digged") on its
// draw page while the app runs. The stand-in draw page has no like button, so none is.
package com.bytedance.sdk.dp.proguard.draw;

public final class DiggHelper {

    private DiggHelper() {
    }

    public static boolean isDigged(long groupId) {
        return false;
    }
}
