/*
 * Ease-out quintic curve (t-1)^5 + 1: an input of 0.5 gives 0.96875, so most of the motion happens
 * early.
 */
package com.zero.you.vip.widget.pulltozoomview;

import android.view.animation.Interpolator;

/**
 * 缓动插值法
 */

final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float shifted = input - 1.0F;
        return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
    }
}
