package com.zero.you.vip.widget;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float t = input - 1.0f;
        // For input = 0.5: (-0.5)^5 + 1 = 0.96875. An input of 0 maps to 0 and 1 maps to 1.
        return (t * t * t * t * t) + 1.0f;
    }
}
