/*
 * Handles a replay request from a video item by counting the play, ending the previous play and
 * resetting progress. It then refreshes the feed and restarts playback unless the holder
 * intercepts the replay.
 */
package com.bytedance.sdk.dp.proguard.draw;

class AutoPlayListener implements com.bytedance.sdk.dp.base.video.VideoItem.ReplayListener {
    final VideoPlayerHolder owner;

    AutoPlayListener(VideoPlayerHolder videoPlayerHolder) {
        this.owner = videoPlayerHolder;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReplay() {
        owner.playCount++;

        owner.handlePlayEnd();
        owner.resetProgress();
        if (owner.feed != null) {
            owner.refreshFeed(owner.feed);
        }
        // The paused and completed flags are cleared before notifyStart so that the restarted play
        // begins neither paused nor completed.
        if (!owner.interceptReplay(owner.feed)) {
            owner.paused = false;
            owner.completed = false;
            owner.notifyStart();
        }
    }
}
