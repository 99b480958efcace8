/*
 * Handles a tap on one item of a marketing grid by logging it, then delegates to the fragment's
 * banner click handler with the same list and position.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.adapter.CenterActivityListAdapter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.BannerBean;

import java.util.List;

class HomeBannerItemListener implements CenterActivityListAdapter.OnItemClickListener {
    final HomeFirstSubFragment fragment;
    final List bannerList;
    HomeBannerItemListener(HomeFirstSubFragment fragment, List bannerList) {
        this.fragment = fragment;
        this.bannerList = bannerList;
    }
    @Override
    public void onItemClick(int position) {
        // The analytics call gets a 1-based position, so tapping the first item, position 0,
        // passes 1.
        AppEvents.PlaceholderEvents.ignore(position + 1);
        PageEvents.HomeEvents.clickHomeMarketingGrid(((BannerBean) bannerList.get(position)).getContext(), UserManager.getInstance().getToken());
        fragment.onBannerClick(bannerList, position);
    }
}
