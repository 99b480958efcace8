/*
 * Click listener for the buy button: members of the VIP group continue into the fragment's buy
 * flow, while everyone else is sent to the card page in a web view.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.config.HostConfig;

class ShopDetailsClickListener implements View.OnClickListener {
    final FiftyMoneyShopDetailsFragment fragment;

    ShopDetailsClickListener(FiftyMoneyShopDetailsFragment fragment) {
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
