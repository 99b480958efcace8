/*
 * Animates the load-more pull of DPRefreshLayout: each frame moves the content by the offset and
 * the footer by half of it. Reaching minus loadMoreOffset starts loading and clears animating.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.animation.ValueAnimator;

class BottomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DPRefreshLayout layout;

    BottomAnimatorUpdateListener(DPRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        layout.offset = value;
        layout.footerView.setTranslationY(layout.offset / 2);
        // Pull progress is reported only before loading starts, using the offset's absolute value
        // because this offset runs negative.
        if (!layout.loadingMore) {
            layout.footerHandler.onPullProgress(Math.abs(layout.offset), layout.footerHeight, layout.maxOffset);
        }
        layout.targetView.setTranslationY(layout.offset);
        if (value == -layout.loadMoreOffset) {
            // The loadingMore check means onRefreshStart and onLoadMore fire only once, even if
            // the end value is reached again while already loading.
            if (!layout.loadingMore) {
                layout.footerHandler.onRefreshStart();
                layout.loadingMore = true;
                if (layout.loadMoreListener != null) {
                    layout.loadMoreListener.onLoadMore();
                }
            }
            layout.animating = false;
        }
    }
}
