// Stand-in written for this project for the AppLog attribution SDK. There is no attribution
// service here: nothing is sent anywhere. Calls are written to the log sink set on the config.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private static l config;
    private static String userUniqueId;

    private AppLog() {
    }

    public static void init(Context context, l initConfig) {
        config = initConfig;
        log("init appId=" + initConfig.appId + " channel=" + initConfig.channel);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        log("setUserUniqueID " + id);
    }

    public static void onResume(Context context) {
        log("onResume");
    }

    public static void onPause(Context context) {
        log("onPause");
    }

    /** Writes to the config's log sink; before init there is none and nothing is written. */
    static void log(String msg) {
        l current = config;
        if (current != null && current.logger != null) {
            current.logger.log("[stand-in] " + msg + (userUniqueId != null ? " uid=" + userUniqueId : ""), null);
        }
    }
}
