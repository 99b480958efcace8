// Stand-in written for this project for the DP content SDK: plays a news page's video in its
// player view.
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.internal.model.VideoItem;

public class NewsDetailVideoPresenter {

    private final DPPlayerView playerView;

    public NewsDetailVideoPresenter(DPPlayerView playerView, VideoItem item) {
        this.playerView = playerView;
        playerView.setItem(item);
    }

    public void play() {
        playerView.play();
    }
}
