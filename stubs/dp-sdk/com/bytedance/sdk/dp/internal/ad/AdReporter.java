// Stand-in written for this project for the DP content SDK's ad analytics. No analytics service is
// reachable here: each event is only logged.
package com.bytedance.sdk.dp.internal.ad;

import com.bytedance.sdk.dp.internal.utils.Logger;

public final class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    private static void log(String event, AdRequest request) {
        Logger.log("AdReporter", event + " " + (request == null ? null : request.getCodeId()));
    }

    public void reportClick(AdRequest request) {
        log("click", request);
    }

    public void reportShow(AdRequest request) {
        log("show", request);
    }

    public void reportPlayStart(AdRequest request) {
        log("play start", request);
    }

    public void reportPlayPause(AdRequest request) {
        log("play pause", request);
    }

    public void reportPlayContinue(AdRequest request) {
        log("play continue", request);
    }

    public void reportPlayComplete(AdRequest request) {
        log("play complete", request);
    }
}
