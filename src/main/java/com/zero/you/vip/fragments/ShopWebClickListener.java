/*
 * Click handler that opens HostConfig.WebUrls.seckillRuleUrl in BaseWebViewActivity, using the
 * fragment's context.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.config.HostConfig;

class ShopWebClickListener implements View.OnClickListener {
    final TaobaoSpikeDetailsFragment fragment;

    ShopWebClickListener(TaobaoSpikeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.start(fragment.getContext(), HostConfig.WebUrls.seckillRuleUrl);
    }
}
