/*
 * Created by the home VIP status listener. On click it opens the card page URL from HostConfig in
 * the base web view activity, using the home fragment reached through that listener.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.config.HostConfig;

class KaiTongClickListener implements View.OnClickListener {
    final HomeVipStatusListener outer;

    KaiTongClickListener(HomeVipStatusListener homeVipStatusHandler) {
        this.outer = homeVipStatusHandler;
    }

    @Override
    public void onClick(View view) {
        BaseWebViewActivity.start(this.outer.fragment.getContext(), HostConfig.WebUrls.getCardUrl());
    }
}
