// Stand-in written for this project for the DP content SDK: a video player's events (info -42 is a
// pause, -41 a resume).
package com.bytedance.sdk.dp.core.vod;

public interface VodPlayerListener {
    void onPlayComplete();

    void onPrepareStart();

    void onPlayStart();

    void onPlayError(int code, String msg, Throwable cause);

    void onPlayInfo(int what, int extra);

    void onProgress(long current);

    void onSeekComplete(int done, int total);
}
