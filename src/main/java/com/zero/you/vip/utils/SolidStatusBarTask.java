/*
 * Sets the window's status bar to a fixed color. The change is applied either at once or through a
 * 300 ms ARGB animation from the current color. During the animation, StatusBarColorAnimator
 * applies each frame.
 */
package com.zero.you.vip.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

final class SolidStatusBarTask extends StatusBarUtils.StatusBarTask {
    final Activity activity;
    final boolean animate;
    final int color;

    SolidStatusBarTask(Activity activity, boolean animate, int color) {
        this.activity = activity;
        this.animate = animate;
        this.color = color;
    }

    @Override
    void applyStatusBar() {
        // The window paints the status bar background only when this flag is set. Without it,
        // setStatusBarColor has no visible effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (animate) {
            int colorFrom = activity.getWindow().getStatusBarColor();
            // ArgbEvaluator interpolates each channel separately, so a fade from opaque black to
            // opaque white passes through grays.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, color);
            colorAnimation.addUpdateListener(new StatusBarColorAnimator(SolidStatusBarTask.this));
            colorAnimation.setDuration(300).setStartDelay(0);
            colorAnimation.start();
        } else {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
