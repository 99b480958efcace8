// Stand-in written for this project for the DP content SDK's list of its open pages. The SDK fills
// that list from its own activity-lifecycle hook, which this stand-in does not have, so there is
// never anything to forget.
package com.bytedance.sdk.dp.internal.utils;

import android.app.Activity;

public final class ActivityRegistry {

    private ActivityRegistry() {
    }

    public static void unregister(Activity activity) {
    }
}
