/*
 * Animates the pull-to-refresh header of DPRefreshLayout: each frame moves the content by the
 * offset and the header by half of it. Reaching refreshOffset starts the refresh and clears
 * animating.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.animation.ValueAnimator;

class HeaderAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DPRefreshLayout layout;

    HeaderAnimatorUpdateListener(DPRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        layout.offset = value;
        layout.headerView.setTranslationY(layout.offset / 2);
        if (!layout.refreshing) {
            // Unlike the footer listeners, this passes the offset without Math.abs, and it stops
            // reporting progress once a refresh is running.
            layout.headerHandler.onPullProgress(layout.offset, layout.headerHeight, layout.maxOffset);
        }
        layout.targetView.setTranslationY(layout.offset);
        if (value == layout.refreshOffset) {
            if (!layout.refreshing) {
                layout.headerHandler.onRefreshStart();
                layout.refreshing = true;
                if (layout.refreshListener != null) {
                    layout.refreshListener.onRefresh();
                }
            }
            layout.animating = false;
        }
    }
}
