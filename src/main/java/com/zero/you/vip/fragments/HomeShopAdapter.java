/*
 * Shop adapter for the home sub-fragment whose row count comes from a separate shop list, not from
 * the data list given to the parent adapter.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import com.zero.you.vip.adapter.CenterNavShopAdapter;

import java.util.List;

class HomeShopAdapter extends CenterNavShopAdapter {
    final HomeFirstSubFragment fragment;
    final List shopList;

    HomeShopAdapter(HomeFirstSubFragment homeFirstSubFragment, Context context, int layoutId, List datas, List shopList) {
        super(context, layoutId, datas);
        this.fragment = homeFirstSubFragment;
        this.shopList = shopList;
    }

    @Override
    public int getItemCount() {
        // With datas of 8 items and shopList of 5, the RecyclerView asks for only 5 rows.
        return this.shopList.size();
    }
}
