/*
 * Animates the footer back after loading more: each frame applies the offset to the content and
 * half of it to the footer, reports the pull progress, and marks loading as over. Animating is
 * cleared once the offset reaches 0.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.animation.ValueAnimator;

class BottomResetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final DPRefreshLayout layout;

    BottomResetAnimatorListener(DPRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        layout.offset = value;
        layout.footerView.setTranslationY(layout.offset / 2);
        layout.footerHandler.onPullProgress(Math.abs(layout.offset), layout.footerHeight, layout.maxOffset);
        layout.targetView.setTranslationY(layout.offset);
        layout.loadingMore = false;
        if (value == 0) {
            layout.animating = false;
        }
    }
}
