/*
 * Page change listener for the home tabs that reports analytics when a tab is selected. The scroll
 * callbacks do nothing.
 */
package com.zero.you.vip.fragments;

import androidx.viewpager.widget.ViewPager;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.net.bean.HomeTabBean;
import com.zero.you.vip.ad.UserManager;

import java.util.List;

class HomeTabPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;
    final List tabs;

    HomeTabPageChangeListener(HomeFragment fragment, List tabs) {
        this.fragment = fragment;
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes tabs directly, so tabs has to follow pager order. Each selection
        // reports the tab's context with the user token, then passes its tab id to an event call.
        PageEvents.HomeEvents.clickHomeMarketingList(((HomeTabBean) this.tabs.get(position)).getContext(), UserManager.getInstance().getToken());
        AppEvents.EmptyEvents.ignore(((HomeTabBean) this.tabs.get(position)).getTabId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
