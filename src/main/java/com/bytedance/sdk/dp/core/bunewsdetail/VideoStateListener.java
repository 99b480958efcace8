/*
 * Tracks fullscreen ad playback in the player to keep the host's layout in step. Entering
 * fullscreen sets adShowing, enlarges the video layout, hides the close button and disables
 * swipe-back. Leaving fullscreen reverses these, but shows the close button only if adViewable is
 * false. Both paths refresh the ad title, and other event types are ignored.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.vod.PlayerListener;
import com.bytedance.sdk.dp.internal.player.PlayerEvent;

/**
 * 视频播放状态监听
 */
class VideoStateListener implements PlayerListener {

    final NewsDetailVideoFragment host;

    VideoStateListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onPlayerEvent(PlayerEvent event) {
        if (event.getType() == PlayerEvent.TYPE_AD_FULLSCREEN) {
            // AdCloseClickListener reads adShowing to decide whether the close button may
            // reappear.
            host.adShowing = true;
            host.videoLayout.setFullScreen(true);
            host.closeButton.setVisibility(View.GONE);
            host.refreshAdTitle();
            if (host.getHostActivity() instanceof DPNewsDetailActivity) {
                ((DPNewsDetailActivity) host.getHostActivity()).setSwipeBackEnabled(false);
            }
        } else if (event.getType() == PlayerEvent.TYPE_AD_EXIT_FULLSCREEN) {
            host.adShowing = false;
            host.videoLayout.setFullScreen(false);
            if (!host.adViewable) {
                host.closeButton.setVisibility(View.VISIBLE);
            }
            host.refreshAdTitle();
            if (host.getHostActivity() instanceof DPNewsDetailActivity) {
                ((DPNewsDetailActivity) host.getHostActivity()).setSwipeBackEnabled(true);
            }
        }
    }
}
