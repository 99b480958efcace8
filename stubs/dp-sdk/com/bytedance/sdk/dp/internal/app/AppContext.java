// Stand-in written for this project for the DP content SDK: the application context the SDK
// works with. The SDK would be handed it at init; here it is the running process's application,
// unless a run or a test hands one in first.
package com.bytedance.sdk.dp.internal.app;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContext {

    @SuppressLint("StaticFieldLeak")
    private static volatile Context handed;

    private AppContext() {
    }

    /** Null goes back to the process's application. */
    public static void setContext(Context context) {
        handed = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        if (handed != null) {
            return handed;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
