// Stand-in written for this project for the DP content SDK's scroll-smoothness tracking. No
// analytics service is reachable here, so nothing is measured.
package com.bytedance.sdk.dp.internal.scroll;

import android.content.Context;

public final class PageTracker {

    private PageTracker() {
    }

    public static void beginScroll(Context context) {
    }

    public static void endScroll(Context context) {
    }
}
