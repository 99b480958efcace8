/*
 * Animates the header back: each frame applies the offset to the content and half of it to the
 * header, always reports pull progress, and sets refreshing to false. Animating is cleared when
 * the offset reaches 0.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.animation.ValueAnimator;

class HeaderResetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final DPRefreshLayout layout;

    HeaderResetAnimatorListener(DPRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        layout.offset = value;
        layout.headerView.setTranslationY(layout.offset / 2);
        layout.headerHandler.onPullProgress(layout.offset, layout.headerHeight, layout.maxOffset);
        layout.targetView.setTranslationY(layout.offset);
        layout.refreshing = false;
        if (value == 0) {
            layout.animating = false;
        }
    }
}
