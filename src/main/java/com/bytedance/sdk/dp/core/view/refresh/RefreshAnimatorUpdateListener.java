/*
 * Animates the content of DPRefreshLayout toward maxOffset, moving the header and footer by half
 * the offset and reporting progress through the header handler. At maxOffset it clears animating,
 * sets pulledToMax and calls onPulledToMax.
 */
package com.bytedance.sdk.dp.core.view.refresh;

import android.animation.ValueAnimator;

class RefreshAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DPRefreshLayout layout;

    RefreshAnimatorUpdateListener(DPRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float va = (float) animation.getAnimatedValue();
        layout.offset = va;
        layout.headerView.setTranslationY(layout.offset / 2);
        layout.footerView.setTranslationY(layout.offset / 2);
        // Math.abs keeps the reported progress positive even when the offset is negative.
        layout.headerHandler.onPullProgress(Math.abs(layout.offset), layout.headerHeight, layout.maxOffset);
        layout.targetView.setTranslationY(layout.offset);
        // 到达最大偏移时结束动画
        if (va == layout.maxOffset) {
            layout.animating = false;
            layout.pulledToMax = true;
            layout.headerHandler.onPulledToMax();
        }
    }
}
