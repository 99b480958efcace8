// Stand-in written for this project for the DP content SDK: the news item a host's news listener
// hears about.
package com.bytedance.sdk.dp.internal.data;

import com.bytedance.sdk.dp.internal.model.VideoItem;

public class NewsData {

    private final VideoItem item;

    public NewsData(VideoItem item) {
        this.item = item;
    }

    public long getGroupId() {
        return item == null ? 0 : item.getGroupId();
    }

    public String getTitle() {
        return item == null ? "" : item.getTitle();
    }
}
