package com.bytedance.sdk.dp.core.view;

import android.animation.ValueAnimator;

/**
 * Keeps the music box's current angle, so that a rotation rebuilt after a pause starts from it.
 */
class MusicRotateListener implements ValueAnimator.AnimatorUpdateListener {

    final DPMusicLayout layout;

    MusicRotateListener(DPMusicLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.rotation = (float) animation.getAnimatedValue() % 360f;
    }
}
