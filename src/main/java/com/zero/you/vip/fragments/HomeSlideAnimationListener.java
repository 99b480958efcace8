/*
 * Slides the fragment's rightIcon sideways when the home navigation menu opens and back when it
 * closes, each over 500 ms. Only the close animation gets a listener, and that listener is given
 * this object.
 */
package com.zero.you.vip.fragments;

import android.animation.ObjectAnimator;

class HomeSlideAnimationListener implements HomeFragment.NavMenuListener {
  final HomeFirstSubFragment fragment;

  HomeSlideAnimationListener(HomeFirstSubFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onOpen() {
    // The offset is two thirds of the icon's current width, using integer arithmetic: a 90 px icon
    // moves 180 / 3 = 60 px.
    ObjectAnimator.ofFloat(this.fragment.rightIcon, "translationX", new float[] { 0.0F, this.fragment.rightIcon.getWidth() * 2 / 3 }).setDuration(500L).start();
  }

  @Override
  public void onClose() {
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.fragment.rightIcon, "translationX", new float[] { this.fragment.rightIcon.getWidth() * 2 / 3, 0.0F });
    objectAnimator.addListener(new CloseAnimatorListener(this));
    objectAnimator.setDuration(500L).start();
  }
}
