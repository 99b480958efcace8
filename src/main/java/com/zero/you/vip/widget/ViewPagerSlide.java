/*
 * A ViewPager whose touch paging is off by default and switched with setSlide. Only touch handling
 * is gated, so pages can still be changed from code.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {

    /**
     * Starts false, so a new pager ignores swipes until setSlide(true) is called.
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
            return super.onInterceptTouchEvent(event);
        } else {
            // Not intercepting leaves every touch to the pager's children.
            return false;
        }
    }

    /**
     * False while sliding is disabled; otherwise the pager handles touches as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit means the pager never processes the event while sliding is disabled,
        // and the false result sends it back up to parents.
        return slideEnabled && super.onTouchEvent(ev);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
