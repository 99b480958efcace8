// Stand-in written for this project for the DP content SDK's ad playback analytics. No analytics
// service is reachable here: each event is only logged.
package com.bytedance.sdk.dp.internal.ad;

import com.bytedance.sdk.dp.internal.utils.Logger;

public final class AdPlayTracker {

    private static final AdPlayTracker INSTANCE = new AdPlayTracker();

    private AdPlayTracker() {
    }

    public static AdPlayTracker getInstance() {
        return INSTANCE;
    }

    private static void log(String event, AdSlot slot) {
        Logger.log("AdPlayTracker", event + " " + (slot == null ? null : slot.getAdId()));
    }

    public void onPlayStart(AdSlot slot) {
        log("start", slot);
    }

    public void onPlayPause(AdSlot slot) {
        log("pause", slot);
    }

    public void onPlayContinue(AdSlot slot) {
        log("continue", slot);
    }

    public void onPlayComplete(AdSlot slot) {
        log("complete", slot);
    }
}
