/*
 * Relays playback events from one video item, identified by its page index, into the state of the
 * shared VideoPlayerHolder. Each callback updates holder flags such as itemStarted, completed and
 * paused. Start, complete and continue notifications go out only when the pager's current index
 * equals this listener's index, so events from other pages change state without notifying. Pause
 * notifications are not gated by the index.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

/**
 * 视频播放事件监听
 */
class PlayerEventListener implements com.bytedance.sdk.dp.base.video.VideoItem.VideoListener {

    final VideoPlayerHolder host;
    /**
     * Page position of the item this listener serves, compared with pager.currentIndex() before
     * notifying.
     */
    final int index;

    PlayerEventListener(VideoPlayerHolder videoPlayerHolder, int index) {
        this.host = videoPlayerHolder;
        this.index = index;
    }

    @Override
    public void onVideoStart(com.bytedance.sdk.dp.base.video.VideoItem player) {
        host.itemStarted = true;

        host.refreshPlayState();
        if (host.pager != null && host.pager.currentIndex() == index) {
            host.notifyStart();
        }
    }

    @Override
    public void onVideoLoad(com.bytedance.sdk.dp.base.video.VideoItem player) {
    }

    @Override
    public void onVideoComplete(com.bytedance.sdk.dp.base.video.VideoItem player) {
        host.completed = true;

        host.playCount++;
        // playCount counts both completions and replays. On the second one, for example one play
        // followed by one replay, it resets to 0, ends the play and hides the video view.
        if (host.playCount >= 2) {
            host.playCount = 0;
            host.handlePlayEnd();
            if (host.videoView != null) {
                host.videoView.setVisibility(View.GONE);
            }
        }

        if (host.pager != null && host.pager.currentIndex() == index) {
            host.notifyComplete();
        }
    }

    @Override
    public void onVideoContinue(com.bytedance.sdk.dp.base.video.VideoItem player) {
        host.refreshPlayState();
        if (host.feed != null) {
            host.refreshFeed(host.feed);
        }

        if (host.pager != null && host.pager.currentIndex() == index) {
            // A continue that follows a pause is reported as a continue and clears the flag;
            // otherwise it is treated as a fresh start.
            if (host.paused) {
                host.notifyContinue();
                host.paused = false;
            } else {
                host.notifyStart();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoPaused(com.bytedance.sdk.dp.base.video.VideoItem player) {
        host.paused = true;

        if (host.videoView != null) {
            host.videoView.pause();
            host.onItemPaused(player);
        }

        // A pause that follows completion is not reported. Instead paused is cleared, so a later
        // onVideoContinue is notified as a start rather than a continue.
        if (!host.completed) {
            host.notifyPause();
        } else {
            host.paused = false;
        }
    }

    @Override
    public void onProgressUpdate(long progress, long duration) {
        host.onPlayProgressUpdate(progress, duration);
    }
}
