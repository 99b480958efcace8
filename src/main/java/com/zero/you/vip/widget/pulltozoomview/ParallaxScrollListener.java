/*
 * When the outer view has both zoom and parallax enabled, shifts the header container's content by
 * 0.65 of how far the header has scrolled off, and resets it otherwise.
 */
package com.zero.you.vip.widget.pulltozoomview;

import android.util.Log;

/**
 * 滑动事件监听
 */
class ParallaxScrollListener implements PullToZoomScrollViewEx.OnScrollChangedListener {

    final PullToZoomScrollViewEx outerView;

    ParallaxScrollListener(PullToZoomScrollViewEx outerView) {
        this.outerView = outerView;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        if (outerView.isZoomEnabled() && outerView.isParallaxEnabled()) {
            Log.d(PullToZoomScrollViewEx.TAG, "onScrollChanged --> getScrollY() = " + outerView.rootView.getScrollY());
            // Example: headerHeight 300, header bottom 300 and scrollY 100 give f = 100, so the
            // content scrolls to -65.
            float f = outerView.headerHeight - outerView.headerContainer.getBottom() + outerView.rootView.getScrollY();
            Log.d(PullToZoomScrollViewEx.TAG, "onScrollChanged --> f = " + f);
            if (f > 0 && f < outerView.headerHeight) {
                // 头部以0.65倍的速度视差滚动
                outerView.headerContainer.scrollTo(0, -(int) (f * 0.65));
            } else if (outerView.headerContainer.getScrollY() != 0) {
                // Reset only when an offset remains.
                outerView.headerContainer.scrollTo(0, 0);
            }
        }
    }
}
