/*
 * Touch listener that consumes every touch event on its view, so the view's own touch handling
 * never runs.
 */
package com.zero.you.vip.fragments;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final BaseGoodsDetailsFragment fragment;

    ConsumeTouchListener(BaseGoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
