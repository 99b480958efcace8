// Stand-in written for this project for the DP content SDK: what a draw video page is opened with
// (one item or a list and where to start in it), and from where (1 to 5, see DPDrawPlayActivity).
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class DrawPlayArgs {

    private List<VideoItem> feedList;
    private VideoItem feed;
    private String adCodeId;
    private String nativeAdCodeId;
    private int from;
    private int position;

    private DrawPlayArgs() {
    }

    public static DrawPlayArgs obtain() {
        return new DrawPlayArgs();
    }

    public void setFeedList(List<VideoItem> feedList) {
        this.feedList = feedList;
    }

    public void setFeed(VideoItem feed) {
        this.feed = feed;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setNativeAdCodeId(String nativeAdCodeId) {
        this.nativeAdCodeId = nativeAdCodeId;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The list when there is one, else the single item; empty for neither. */
    List<VideoItem> items() {
        List<VideoItem> items = new ArrayList<>();
        if (feedList != null && !feedList.isEmpty()) {
            items.addAll(feedList);
        } else if (feed != null) {
            items.add(feed);
        }
        return items;
    }

    /** Where the page starts: the given position, within the items. */
    int startPosition() {
        List<VideoItem> items = items();
        return position >= 0 && position < items.size() ? position : 0;
    }
}
