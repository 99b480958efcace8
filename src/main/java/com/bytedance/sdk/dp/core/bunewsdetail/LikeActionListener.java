/*
 * Toggles the like state of the current news item when the digg control is clicked, switching the
 * like button's icon and text and storing the new flag on the feed. With a null feed the liked
 * look is shown but nothing is stored. After the toggle, the host's news listener hears of it only
 * when the stats tracker allows like reports and likeEnabled is set.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.digg.DiggClickListener;
import com.bytedance.sdk.dp.internal.data.NewsData;

/**
 * 点赞交互事件
 */
class LikeActionListener extends DiggClickListener {

    final NewsDetailVideoFragment host;

    LikeActionListener(NewsDetailVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onDiggClick(View view) {
        if (host.newsParams.feed != null && host.newsParams.feed.isLike()) {
            host.setupActionButton(host.likeView,
                    R.drawable.ttdp_news_unlike,
                    R.string.ttdp_news_like_text,
                    host.likeIconWidth,
                    host.likeIconHeight);

            host.newsParams.feed.setLike(false);
        } else {
            host.setupActionButton(host.likeView,
                    R.drawable.ttdp_news_like,
                    R.string.ttdp_news_has_like_text,
                    host.likeIconWidth,
                    host.likeIconHeight);

            if (host.newsParams.feed != null) {
                host.newsParams.feed.setLike(true);
            }
        }

        if (host.statsTracker != null && host.statsTracker.canReportLike()
                && host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mListener != null
                && host.likeEnabled) {
            // The reported NewsData wraps the feed after the flag has been changed.
            host.newsParams.widgetParams.mListener.onDPNewsLike(
                    null,
                    new NewsData(host.newsParams.feed));
        }
    }

    @Override
    public boolean onDiggTouch(View v, MotionEvent event) {
        if (host.diggView != null) {
            // A null feed counts as not liked when the state is handed to diggView.
            boolean liked = host.newsParams.feed != null
                    && host.newsParams.feed.isLike();
            return host.diggView.handleTouch(v, liked, event);
        }
        // Without a diggView the touch is not consumed.
        return false;
    }
}
