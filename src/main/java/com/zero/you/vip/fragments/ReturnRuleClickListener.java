/*
 * Click listener that opens the rebate rule web page in a web view activity hosted by the
 * fragment's activity, titled "返利规则".
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.config.HostConfig;

class ReturnRuleClickListener implements View.OnClickListener {
    final FiftyMoneyShopDetailsFragment fragment;

    ReturnRuleClickListener(FiftyMoneyShopDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.start(HostConfig.WebUrls.rebateRuleUrl, "返利规则", "1", fragment.getActivity());
    }
}
