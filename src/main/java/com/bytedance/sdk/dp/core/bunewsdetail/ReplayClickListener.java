/*
 * Restarts the video from scratch on replay: it clears maxPlayPosition and the stats tracker first
 * so the new playback is tracked afresh, then resets the player with looping off.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

/**
 * 手动重播
 */
class ReplayClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    ReplayClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.maxPlayPosition = 0L;
        host.statsTracker.reset();

        host.playerView.reset();
        host.playerView.setLooping(false);
        host.playVideo();
    }
}
