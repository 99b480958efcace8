/*
 * Handles a tap on one item of a marketing row. It logs a row click for the banner at that
 * position with the current token, then passes the list and position to the fragment's banner
 * click handler.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.adapter.CenterActivityListAdapter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.BannerBean;

import java.util.List;

class HomeBannerItemExposureListener implements CenterActivityListAdapter.OnItemClickListener {
    final HomeFirstSubFragment fragment;
    final List bannerList;
    HomeBannerItemExposureListener(HomeFirstSubFragment fragment, List bannerList) {
        this.fragment = fragment;
        this.bannerList = bannerList;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into bannerList, or get throws before anything is logged.
        PageEvents.HomeEvents.clickHomeMarketingRow(((BannerBean) bannerList.get(position)).getContext(), UserManager.getInstance().getToken());
        fragment.onBannerClick(bannerList, position);
    }
}
