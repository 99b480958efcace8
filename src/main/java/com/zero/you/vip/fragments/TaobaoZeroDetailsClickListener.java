/*
 * Buy button handler. Users in the VIP group go straight to the fragment's onBuyClicked; everyone
 * else is sent to the card web page URL from HostConfig instead of buying.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.config.HostConfig;

class TaobaoZeroDetailsClickListener implements View.OnClickListener {
    final TaobaoZeroDetailsFragment fragment;

    TaobaoZeroDetailsClickListener(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().isVipGroup()) {
            fragment.onBuyClicked();
        } else {
            BaseWebViewActivity.start(fragment.getContext(), HostConfig.WebUrls.getCardUrl());
        }
    }
}
