/*
 * Holds at most one navigator and forwards the three pager events to it. If no navigator is set,
 * those events are dropped.
 */
package com.zero.you.vip.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Tab strip above a pager: holds one navigator view and hands the pager's scrolling on to it
 * (MagicIndicatorHelper.bind joins it to a ViewPager).
 */
public class MagicIndicator extends FrameLayout {
    private PagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    public PagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(PagerNavigator navigator) {
        // Setting the same navigator again does nothing, so it is not detached and attached a
        // second time.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            // The outgoing navigator is told of its detachment before it is replaced.
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = navigator;
        removeAllViews();
        // A navigator that is not a View is kept and still gets page events, but it is not shown
        // and never told it was attached.
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Attach comes after addView, so the navigator already has a parent when it builds its
            // content.
            navigator.onAttachToMagicIndicator();
        }
    }
}
