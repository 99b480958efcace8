package com.zero.you.vip.widget.indicator;

/**
 * What a MagicIndicator shows: it is told of the pager's scrolling and of a new set of tabs.
 */
public interface PagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the tabs from the adapter, e.g. after the tab list changed. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
