/*
 * Touch listener for turning off touch handling on a view in the goods details screen.
 */
package com.zero.you.vip.fragments;

import android.view.MotionEvent;
import android.view.View;

class DisableTouchListener implements View.OnTouchListener {
    final BaseZeroGoodsDetailsFragment fragment;

    // Consumes every touch event
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the event was handled, so the view's own onTouchEvent and
        // click handling never run.
        return true;
    }

    DisableTouchListener(BaseZeroGoodsDetailsFragment baseZeroGoodsDetailsFragment) {
        this.fragment = baseZeroGoodsDetailsFragment;
    }
}
