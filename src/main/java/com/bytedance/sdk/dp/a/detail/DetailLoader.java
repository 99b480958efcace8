/*
 * Fetches one feed item for a news detail page and hands it to a ResultCallback. The constructor
 * copies the category and widget params out of the NewsDetailParams, and load() sends a
 * single-feed request through the shared RequestManager with a DetailLoadCallback, which reads the
 * package-private loading and listener fields when the answer arrives.
 */
package com.bytedance.sdk.dp.a.detail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.internal.net.RequestManager;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.feed.FeedRequestParams;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParams;

public class DetailLoader {

    boolean loading = false;
    /**
     * DetailLoadCallback reads this at response time, so nulling it in release() silences a
     * request still in flight.
     */
    DetailLoader.ResultCallback listener;
    private String category;
    private DPWidgetNewsParams params;
    private NewsDetailParams detail;

    public DetailLoader(NewsDetailParams detail, ResultCallback listener) {
        this.detail = detail;
        this.listener = listener;
        if (this.detail != null) {
            this.params = detail.widgetParams;
            this.category = detail.category;
        }
    }

    public void release() {
        this.listener = null;
        this.params = null;
        this.detail = null;
    }

    public void load() {
        // A null detail, whether never given or cleared by release(), or a request already running
        // makes load a no-op.
        if (loading || detail == null) {
            return;
        }
        loading = true;
        RequestManager requestManager = RequestManager.getInstance();
        DetailLoadCallback callback = new DetailLoadCallback(this);
        FeedRequestParams data = FeedRequestParams.create();
        data.setCategory(category);
        data.setChannelCategory(detail.channelCategory);
        requestManager.loadSingleFeed(callback, data);
    }

    public interface ResultCallback {
        void onDetailLoaded(VideoItem item);
    }
}
