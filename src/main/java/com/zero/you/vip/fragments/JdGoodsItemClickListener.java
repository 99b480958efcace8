/*
 * Opens goods details for a tapped item in a JD goods list. The tapped position indexes the
 * untyped goods list, the element is cast to GoodsResp, and its SKU id, turned into a string, is
 * launched with source "jd".
 */
package com.zero.you.vip.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.activity.NewBaseGoodsDetailsActivity;
import com.zero.you.vip.net.bean.jd.GoodsResp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

class JdGoodsItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final JdDetailsFragment fragment;
    final List goods;

    JdGoodsItemClickListener(JdDetailsFragment fragment, List goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A position outside goods throws IndexOutOfBoundsException, and an element that is not a
        // GoodsResp throws ClassCastException.
        NewBaseGoodsDetailsActivity.launch(fragment.getActivity(), String.valueOf(((GoodsResp) goods.get(position)).getSkuId()), "jd");
        AppEvents.StubEvents.skip(fragment.goodsId, "tb");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }
}
