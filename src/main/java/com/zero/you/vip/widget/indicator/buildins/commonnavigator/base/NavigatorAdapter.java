package com.zero.you.vip.widget.indicator.buildins.commonnavigator.base;

import android.content.Context;

/**
 * Gives a CommonNavigator its tabs: how many, the title view of each and the indicator.
 */
public abstract class NavigatorAdapter {

    public abstract int getCount();

    /** A title; it must be a View. */
    public abstract NavigatorTitle getTitleView(Context context, int index);

    /** The indicator drawn over the titles; it must be a View, or null for none. */
    public abstract NavigatorIndicator getIndicator(Context context);
}
