/*
 * Item click handler for the goods list in the PDD details fragment. A tap opens the details
 * screen for the tapped item's goods id with the platform "pdd". It then fires an analytics event.
 * Long clicks return false, so they are not consumed.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.activity.NewBaseGoodsDetailsActivity;
import com.zero.you.vip.bean.PDDBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

class PddGoodsItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final PddDetailsFragment fragment;
    final List items;

    PddGoodsItemClickListener(PddDetailsFragment pddDetailsFragment, List items) {
        this.fragment = pddDetailsFragment;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        NewBaseGoodsDetailsActivity.launch(this.fragment.getActivity(), ((PDDBean.PddChildBean) this.items.get(position)).getGoods_id(), "pdd");
        // The event is keyed by the fragment's own goodsId, not the tapped item's id.
        AppEvents.StubEvents.skip(this.fragment.goodsId, "tb");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
