/*
 * Opens the client url of a hot-rank row through DeepLinkRouter, using the tapped view's context.
 */
package com.zero.you.vip.adapter;

import android.view.View;

import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.bean.SearchRespBean;

/**
 * Opens the link of a hot-rank row.
 */
class HotRankClickListener implements View.OnClickListener {
    final HotListAdapter adapter;
    final SearchRespBean.HotRankBean bean;

    HotRankClickListener(HotListAdapter adapter, SearchRespBean.HotRankBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.getInstance().openLink(v.getContext(), bean.getClientUrl());
    }
}
