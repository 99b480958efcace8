/*
 * Forces a fresh measure and layout pass on an auto-size view. It marks the view as needing a
 * measure, logs its old measured height against the screen height, then measures it again. The
 * width is held at its current measured value and the height is capped by the screen. It then lays
 * the view out again inside its existing bounds. Any error is logged, not thrown.
 */
package com.zero.you.vip.widget;

import android.view.View;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.utils.ScreenUtils;

class RelayoutRunnable implements Runnable {
    final RNAutoSizeView view;

    RelayoutRunnable(RNAutoSizeView rNAutoSizeView) {
        this.view = rNAutoSizeView;
    }

    @Override
    public void run() {
        try {
            this.view.needsMeasure = true;
            int height = this.view.getMeasuredHeight();
            int screenHeight = ScreenUtils.getScreenHeight(this.view.getContext());
            LogUtil.debug(getClass().getSimpleName(), hashCode() + " post requestLayout measuredHeight " + height + " parentHeight " + screenHeight);
            // For example, a width of 1080 is measured EXACTLY at 1080, and a screen height of
            // 2340 gives an AT_MOST 2340 height limit.
            this.view.measure(View.MeasureSpec.makeMeasureSpec(this.view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
            // The view keeps its current left, top, right and bottom, so a new measured height
            // does not change its frame here.
            this.view.layout(this.view.getLeft(), this.view.getTop(), this.view.getRight(), this.view.getBottom());
        } catch (Throwable e) {
            LogUtil.error(RelayoutRunnable.class.getSimpleName(), e);
        }
    }
}
