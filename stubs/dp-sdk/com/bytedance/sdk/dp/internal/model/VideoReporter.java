// Stand-in written for this project for the DP content SDK's playback analytics of one item. No
// analytics service is reachable here: each event is only logged.
package com.bytedance.sdk.dp.internal.model;

import com.bytedance.sdk.dp.internal.utils.Logger;

public class VideoReporter {

    private final long groupId;

    VideoReporter(long groupId) {
        this.groupId = groupId;
    }

    private void log(String event) {
        Logger.log("VideoReporter", groupId + " " + event);
    }

    public void reportVideoAutoStart() {
        log("auto start");
    }

    public void reportVideoFinish() {
        log("finish");
    }

    public void reportVideoPause(long position) {
        log("pause at " + position);
    }

    public void reportVideoContinue(long position) {
        log("continue at " + position);
    }

    public void reportVideoError(long position, int code, int extra) {
        log("error " + code + "/" + extra + " at " + position);
    }

    public void reportVideoStartError(int code, int extra) {
        log("start error " + code + "/" + extra);
    }
}
