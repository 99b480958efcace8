/*
 * Handles taps on the quit dialog's goods list. It closes the dialog, then opens the tapped goods
 * either through its client link or on the multi-platform detail page.
 */
package com.zero.you.vip.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.adapter.ZeroShopPageAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * A goods of the quit dialog was tapped: the dialog closes and the goods opens, by its link when
 * it has one, else on the detail page.
 */
class ZeroShopItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ZeroBuyInAggregateActivity activity;
    final List<MultiPlatformGoods> items;
    final ZeroShopPageAdapter adapter;

    ZeroShopItemClickListener(ZeroBuyInAggregateActivity activity, List<MultiPlatformGoods> items, ZeroShopPageAdapter adapter) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the list this listener was given.
        MultiPlatformGoods goods = items.get(position);
        // dialogHelper may be null, and then there is no dialog to close.
        if (activity.dialogHelper != null) {
            activity.dialogHelper.dismiss();
        }
        // A null or empty client url falls back to the detail page, which also receives the result
        // of activity.checkClipboardUrl().
        if (!TextUtils.isEmpty(goods.getClientUrl())) {
            DeepLinkRouter.getInstance().openLink(activity, goods.getClientUrl());
        } else {
            MultiPlatformGoodsDetailActivity.launch(activity, goods.getGoodsId(), activity.checkClipboardUrl());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
