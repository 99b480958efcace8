/*
 * Runs the side effects of page changes in the draw pager. It passes scroll state to PageTracker,
 * reports the scene for feed sources, notifies the fragment, loads more near the end, preloads the
 * neighbouring video in the direction of travel, and forwards the position to the developer
 * listener. lastPosition is what gives the direction, and a one-time flag turns the first
 * zero-offset scroll callback into a selection.
 */
package com.bytedance.sdk.dp.proguard.draw;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.core.vod.VideoPreloader;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.scroll.PageTracker;
import com.bytedance.sdk.dp.internal.utils.Logger;

class DrawPageChangeListener implements ViewPager.OnPageChangeListener {

    final DrawFragment fragment;
    /**
     * Cleared after the first zero-offset scroll callback and never set again, so at most one
     * synthetic selection is sent.
     */
    private boolean pendingInitialSelect;
    /**
     * Starts at -1, so the first selection at position 0 counts as moving forward and preloads
     * position 1.
     */
    private int lastPosition;

    DrawPageChangeListener(DrawFragment fragment) {
        this.fragment = fragment;
        pendingInitialSelect = true;
        lastPosition = -1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Any state other than idle, whether dragging or settling, counts as scrolling.
            PageTracker.endScroll(fragment.context());
        } else {
            PageTracker.beginScroll(fragment.context());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 首次进入展示时 positionOffset=0，positionOffsetPixels=0，补发一次选中回调
        if (pendingInitialSelect && positionOffset == 0 && positionOffsetPixels == 0) {
            onPageSelected(position);
            pendingInitialSelect = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.reporter != null && fragment.sourceType == DrawFragment.SOURCE_FEED) {
            fragment.reporter.sendScene("immersion");
        }

        DrawFragment.notifyPageSelected(fragment, position);

        // 滑动到接近结尾的位置时，加载更多数据
        if (position >= fragment.adapter.getCount() - 2) {
            // Fires for the last two positions: with 10 items, selecting 8 or 9 calls loadMore,
            // and it does so again on every such selection. With an empty adapter the limit is -2,
            // so any position qualifies. The args source never loads more.
            if (fragment.sourceType != DrawFragment.SOURCE_ARGS) {
                fragment.presenter.loadMore();
            }
        }

        // 根据滑动方向，预加载上一个或者下一个视频
        int preloadItem = -1;
        // Going from 3 to 4 preloads 5, and going from 4 to 3 preloads 2; selecting the same
        // position again preloads nothing.
        if (position > lastPosition) {
            preloadItem = position + 1;
        } else if (position < lastPosition) {
            preloadItem = position - 1;
        }
        // The bounds check drops -1 and positions past the end. Only a VideoItem not already
        // preloaded is passed to the preloader.
        if (preloadItem > -1 && preloadItem < fragment.adapter.getCount()) {
            Object item = fragment.adapter.getItem(preloadItem);
            if (item instanceof VideoItem) {
                VideoItem videoItem = (VideoItem) item;
                if (!videoItem.isPreloaded()) {
                    VideoPreloader.preload(videoItem, 800 * 1024L);
                }
            }
        }
        // Updated before the developer callback, so a failure there cannot affect direction
        // tracking.
        lastPosition = position;
        // 回调 onDPPageChange
        if (fragment.drawParams != null && fragment.drawParams.mListener != null) {
            // Exceptions from the developer listener are logged at debug level and do not
            // interrupt paging.
            try {
                fragment.drawParams.mListener.onDPPageChange(position);
            } catch (Throwable e) {
                Logger.d("DPDrawFragment", "error occurred: IDPDrawListener.onDPPageChange()", e);
            }
        }
    }
}
