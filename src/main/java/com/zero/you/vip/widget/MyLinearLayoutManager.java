/*
 * A LinearLayoutManager whose vertical scrolling is switched on and off with setCanScroll. The
 * flag starts false, so a new instance blocks vertical scrolling until it is enabled.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {
    private boolean canScroll;

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Only the vertical axis is gated. Horizontal scrolling keeps the inherited
        // LinearLayoutManager behaviour.
        return canScroll;
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
