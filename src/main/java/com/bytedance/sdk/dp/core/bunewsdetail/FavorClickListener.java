/*
 * Toggles the favorite state of the current news item on click, updating the favor button's icon
 * and text and showing a toast. If the feed is null, the else branch runs: the button shows the
 * favored look and the success toast appears, but no state is stored. Afterwards the host's news
 * listener is told only when the stats tracker allows favor reports and favorEnabled is set.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.data.NewsData;
import com.bytedance.sdk.dp.internal.utils.ToastUtils;

/**
 * 点击收藏回调
 */
class FavorClickListener implements View.OnClickListener {

    final NewsDetailVideoFragment host;

    FavorClickListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.newsParams.feed != null && host.newsParams.feed.isFavor()) {
            host.setupActionButton(host.favorView,
                    R.drawable.ttdp_news_unfavor,
                    R.string.ttdp_news_favor_text,
                    host.favorIconWidth,
                    host.favorIconHeight);

            host.newsParams.feed.setFavor(false);
            ToastUtils.show(host.getHostActivity(),
                    host.getHostResources().getString(R.string.ttdp_news_favor_cancel_text));
        } else {
            host.setupActionButton(host.favorView,
                    R.drawable.ttdp_news_favor,
                    R.string.ttdp_news_has_favor_text,
                    host.favorIconWidth,
                    host.favorIconHeight);

            if (host.newsParams.feed != null) {
                host.newsParams.feed.setFavor(true);
            }
            ToastUtils.show(host.getHostActivity(),
                    host.getHostResources().getString(R.string.ttdp_news_favor_success_text));
        }

        if (host.statsTracker != null && host.statsTracker.canReportFavor()
                && host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mListener != null
                && host.favorEnabled) {
            // The NewsData is built after setFavor has run, from the feed as it stands now; the
            // first argument is always null.
            host.newsParams.widgetParams.mListener.onDPNewsFavor(
                    null,
                    new NewsData(host.newsParams.feed));
        }
    }
}
