// Stand-in written for this project for the DP content SDK's video player. No video service or
// decoder can be had here: the player keeps its play state and tells its listener of starts and
// pauses, and never has a frame to show.
package com.bytedance.sdk.dp.common.player;

public class VideoPlayer {

    private PlayerListener listener;
    private boolean playing;

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = true;
        if (listener != null) {
            listener.onStart(this);
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        if (listener != null) {
            listener.onPause(this);
        }
    }

    public interface PlayerListener {
        void onPrepared(VideoPlayer player);

        void onCompletion(VideoPlayer player);

        void onVideoSizeChanged(int width, int height);

        void onStop(VideoPlayer player);

        void onStart(VideoPlayer player);

        void onPause(VideoPlayer player);

        void onProgressChanged(long current, long max);
    }

    public interface FinishListener {
        void onReady();

        void onVideoFinished();
    }
}
