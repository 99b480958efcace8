/*
 * Closes the comment panel when an animation finishes by calling its dismiss method from
 * onAnimationEnd; start and repeat events do nothing.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final DrawCommentPanel owner;

    AnimationEndListener(DrawCommentPanel panel) {
        this.owner = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
