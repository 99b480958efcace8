package com.zero.you.vip.activity;

import androidx.viewpager.widget.ViewPager;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.net.bean.HomeTabBean;

import java.util.List;

class SubCategoryPageListener implements ViewPager.OnPageChangeListener {
    final SubCategoryActivity activity;
    final List items;

    SubCategoryPageListener(SubCategoryActivity subCategoryActivity, List list) {
        this.activity = subCategoryActivity;
        this.items = list;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        AppEvents.EmptyEvents.ignore(String.valueOf(((HomeTabBean) this.items.get(i)).getTabId()));
    }
}
