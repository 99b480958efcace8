/*
 * Opens the VIP center page in the base web view activity. It appends show_back=1 and in_pay=1 to
 * centerUrl with a leading ampersand, so centerUrl must already carry a query string.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.config.HostConfig;

class HomeVipClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeVipClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        BaseWebViewActivity.start(this.fragment.getContext(), HostConfig.WebUrls.centerUrl + "&show_back=1&in_pay=1");
    }
}
