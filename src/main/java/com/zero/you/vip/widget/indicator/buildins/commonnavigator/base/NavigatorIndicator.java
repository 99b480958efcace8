package com.zero.you.vip.widget.indicator.buildins.commonnavigator.base;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected title of a CommonNavigator.
 */
public interface NavigatorIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies in the navigator, in title order. */
    void onPositionDataProvide(List<Rect> positions);
}
