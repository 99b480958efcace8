// Stand-in written for this project for the DP content SDK: the click and touch of a like
// ("digg") button, in one listener.
package com.bytedance.sdk.dp.core.view.digg;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public abstract class DiggClickListener implements View.OnClickListener, View.OnTouchListener {

    public abstract void onDiggClick(View view);

    public abstract boolean onDiggTouch(View v, MotionEvent event);

    @Override
    public void onClick(View v) {
        onDiggClick(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return onDiggTouch(v, event);
    }
}
