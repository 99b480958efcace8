/*
 * Gives the related news adapter access to the host fragment: the news group id, the related ad
 * request and the detail params. An item click sets the related view's item limit to the clicked
 * position, and a data change marks exitReported before finishing the activity.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import com.bytedance.sdk.dp.internal.ad.AdRequest;

/**
 * 详情页相关视图交互事件
 */
class NewsDetailActionListener implements RelatedNewsAdapter.DetailHost {

    final NewsDetailVideoFragment host;

    NewsDetailActionListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public long getNewsId() {
        return host.newsParams.feed.getGroupId();
    }

    @Override
    public AdRequest getAdItem() {
        return host.relatedAdRequest;
    }

    @Override
    public NewsDetailParams getDetailArgs() {
        return host.newsParams;
    }

    @Override
    public void onItemClick(View view, int position) {
        host.relatedView.setItemLimit(position);
    }

    @Override
    public void onDataChanged() {
        host.exitReported = true;
        if (host.getHostActivity() != null) {
            host.getHostActivity().finish();
        }
    }
}
