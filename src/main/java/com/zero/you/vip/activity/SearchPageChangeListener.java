package com.zero.you.vip.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the search screen's selected tab, in its outside numbering, on the page shown.
 */
class SearchPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SearchActivity activity;

    SearchPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // mapTabIndex swaps 1 and 2 and keeps 0, so it also maps a page back to its type.
        activity.selectedTab = activity.mapTabIndex(position);
    }
}
