package com.zero.you.vip.activity;

import android.view.View;

import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.utils.TipPopup;

import java.util.List;

/**
 * Fills the quit dialog once its content exists: its buttons and the list of goods.
 */
class ZeroShopDialogBinder implements TipPopup.ViewClickListener {
    final ZeroBuyInAggregateActivity activity;
    final List<MultiPlatformGoods> items;

    ZeroShopDialogBinder(ZeroBuyInAggregateActivity activity, List<MultiPlatformGoods> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onViewClick(View view) {
        activity.bindDialogButtons(view);
        activity.bindShopList(view, items);
    }
}
