package com.zero.you.vip.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the close animation of the home float icon: once it has slid back, the icon rests exactly
 * at its place, so a close cut short by a new scroll does not leave it part way aside.
 */
class CloseAnimatorListener extends AnimatorListenerAdapter {
    final HomeSlideAnimationListener listener;

    CloseAnimatorListener(HomeSlideAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.fragment.rightIcon.setTranslationX(0f);
    }
}
