/*
 * Handles a tap on an item of the today-must-buy marketing list. It logs the click with that
 * banner's context and the current user token, then delegates to the fragment's banner click
 * handler, so position must be a valid index into bannerList.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.adapter.CenterActivityListAdapter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.BannerBean;

import java.util.List;

class HomeBannerItemStatListener implements CenterActivityListAdapter.OnItemClickListener {
    final HomeFirstSubFragment fragment;
    final List bannerList;
    HomeBannerItemStatListener(HomeFirstSubFragment fragment, List bannerList) {
        this.fragment = fragment;
        this.bannerList = bannerList;
    }

    @Override
    public void onItemClick(int position) {
        PageEvents.HomeEvents.clickTodayMustBuyMarketing(((BannerBean) bannerList.get(position)).getContext(), UserManager.getInstance().getToken());
        fragment.onBannerClick(bannerList, position);
    }
}
