/*
 * Page-change listener for SubCategoryActivity's pager that acts only on page selection. The
 * scroll and scroll-state callbacks do nothing.
 */
package com.zero.you.vip.activity;

import androidx.viewpager.widget.ViewPager;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.net.bean.HomeTabBean;

import java.util.List;

class SubCategoryPageListener implements ViewPager.OnPageChangeListener {
    final SubCategoryActivity activity;
    final List items;

    SubCategoryPageListener(SubCategoryActivity subCategoryActivity, List tabs) {
        this.activity = subCategoryActivity;
        this.items = tabs;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // Converts the selected tab's ID to a string and passes it to
        // AppEvents.EmptyEvents.ignore. The position indexes the tab list given to the
        // constructor, whose elements must be HomeTabBean.
        AppEvents.EmptyEvents.ignore(String.valueOf(((HomeTabBean) this.items.get(position)).getTabId()));
    }
}
