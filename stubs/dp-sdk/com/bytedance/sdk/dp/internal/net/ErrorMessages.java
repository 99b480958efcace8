// Stand-in written for this project for the DP content SDK: the texts of its error codes.
package com.bytedance.sdk.dp.internal.net;

public final class ErrorMessages {

    /** The feed came back empty. */
    public static final int NO_DATA = -3;

    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        return code == NO_DATA ? "no data" : "error " + code;
    }
}
