// Stand-in written for this project for the DP content SDK: what a news detail page is opened
// with.
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.internal.model.VideoItem;

public class NewsDetailParams {

    public VideoItem feed;
    public String category;
    public String channelCategory;
    public DPWidgetNewsParams widgetParams;
    /** Opened from another detail page's related list, at that list's position. */
    public boolean isRelated;
    public int relatedPosition;

    private NewsDetailParams() {
    }

    public static NewsDetailParams obtain() {
        return new NewsDetailParams();
    }

    public NewsDetailParams setRelated(boolean related, int position) {
        this.isRelated = related;
        this.relatedPosition = position;
        return this;
    }

    public NewsDetailParams setItem(VideoItem item) {
        this.feed = item;
        return this;
    }

    public NewsDetailParams setCategory(String category) {
        this.category = category;
        return this;
    }

    public NewsDetailParams setNewsParams(DPWidgetNewsParams params) {
        this.widgetParams = params;
        this.channelCategory = params == null ? null : params.mChannelCategory;
        return this;
    }

    /** The article page; null without an item. */
    public String getUrl() {
        return feed == null ? null : feed.getUrl();
    }

    public String getShareUrl() {
        return feed == null ? null : feed.getShareUrl();
    }
}
