/*
 * Applies each animation frame's ARGB value to the activity's status bar. The value is an Integer
 * because the animator interpolates int colors with ArgbEvaluator.
 */
package com.zero.you.vip.utils;

import android.animation.ValueAnimator;

class StatusBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    final SolidStatusBarTask task;

    StatusBarColorAnimator(SolidStatusBarTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        task.activity.getWindow().setStatusBarColor((int) valueAnimator.getAnimatedValue());
    }
}
