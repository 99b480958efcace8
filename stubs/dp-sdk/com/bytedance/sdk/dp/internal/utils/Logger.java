// Stand-in written for this project for the DP content SDK's logger: writes to logcat.
package com.bytedance.sdk.dp.internal.utils;

import android.util.Log;

public final class Logger {

    private static final String TAG = "DPSdk";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(TAG, tag + ": " + msg, t);
    }
}
