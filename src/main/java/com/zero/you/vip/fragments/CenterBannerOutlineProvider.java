package com.zero.you.vip.fragments;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of the home page's centre banner; the banner clips its pages to this outline.
 */
class CenterBannerOutlineProvider extends ViewOutlineProvider {
    final HomeFirstSubFragment fragment;

    CenterBannerOutlineProvider(HomeFirstSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = fragment.getResources().getDimension(com.zero.you.pin.R.dimen.dp_10);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
