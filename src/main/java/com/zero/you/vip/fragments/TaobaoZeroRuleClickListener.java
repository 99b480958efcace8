/*
 * Opens the rebate-rule web page in BaseWebViewActivity on click, passing the configured rule URL,
 * the title 返利规则, the value "1" and the fragment's activity.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.config.HostConfig;

class TaobaoZeroRuleClickListener
        implements View.OnClickListener {
    final TaobaoZeroDetailsFragment fragment;

    TaobaoZeroRuleClickListener(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.start(HostConfig.WebUrls.rebateRuleUrl, "返利规则",
                "1", this.fragment.getActivity());
    }
}
