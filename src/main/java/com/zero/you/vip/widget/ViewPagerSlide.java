package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {

    /**
     * Starts false, so the pager intercepts nothing until setSlide(true).
     */
    private boolean slideEnabled = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public void setSlide(boolean slide) {
        slideEnabled = slide;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (slideEnabled) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always false: the pager never consumes touches itself, even when it intercepts them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
