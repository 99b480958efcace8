// Stand-in written for this project for the Kuaishou attribution (monitor log) SDK. There is no
// attribution service here: nothing is sent; with debug on, each event is written to the log.
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public final class TurboAgent {

    private static TurboConfig config;

    private TurboAgent() {
    }

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        log("init appId=" + turboConfig.appId + " appName=" + turboConfig.appName + " channel=" + turboConfig.appChannel);
    }

    public static void onAppActive() {
        log("onAppActive");
    }

    public static void onRegister() {
        log("onRegister");
    }

    public static void onPay(double amount) {
        log("onPay " + amount);
    }

    public static void onPageResume(Activity activity) {
        log("onPageResume " + (activity == null ? null : activity.getClass().getSimpleName()));
    }

    public static void onPagePause(Activity activity) {
        log("onPagePause " + (activity == null ? null : activity.getClass().getSimpleName()));
    }

    private static void log(String msg) {
        TurboConfig current = config;
        if (current != null && current.enableDebug) {
            Log.d("TurboAgent", "[stand-in] " + msg);
        }
    }
}
