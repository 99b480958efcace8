package com.zero.you.vip.widget.indicator.buildins.commonnavigator.base;

/**
 * A tab title of a CommonNavigator, told when it is selected and how far the pager has moved
 * towards it or away from it.
 */
public interface NavigatorTitle {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves away from this title; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager moves towards this title; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
