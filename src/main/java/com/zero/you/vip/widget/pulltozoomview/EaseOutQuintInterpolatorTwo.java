/*
 * Ease-out quintic curve (t-1)^5 + 1 that maps 0 to 0 and 1 to 1, starting fast and ending gently.
 */
package com.zero.you.vip.widget.pulltozoomview;

import android.view.animation.Interpolator;

/**
 * 缓动插值法
 */

final class EaseOutQuintInterpolatorTwo implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float shifted = input - 1.0F;
        return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
    }
}
