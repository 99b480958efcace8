/*
 * Adds a page-change listener to the pager that forwards each of its events unchanged to the
 * indicator.
 */
package com.zero.you.vip.widget.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Joins a MagicIndicator to a ViewPager, so the tabs follow the pages.
 */
public class MagicIndicatorHelper {

    /**
     * Each call adds one more listener, so binding the same pair twice forwards every event twice.
     * The indicator does nothing with the events until it has a navigator.
     */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
