// Stand-in written for this project for the DP content SDK's video preloader. No video service is
// reachable here, so nothing is fetched; the item only counts as preloaded, so that it is not asked
// for again.
package com.bytedance.sdk.dp.core.vod;

import com.bytedance.sdk.dp.internal.model.VideoItem;

public final class VideoPreloader {

    private VideoPreloader() {
    }

    public static void preload(VideoItem item, long bytes) {
        if (item != null) {
            item.setPreloaded(true);
        }
    }
}
