/*
 * Opens the multi-platform goods detail screen when an item in the home list is tapped. It passes
 * the tapped goods' id and context, plus a RemoveItemCallback bound to the tapped position. That
 * callback reaches back into this listener's goodsList and fragment, so items are taken out of the
 * same list the clicks read from.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.vip.activity.MultiPlatformGoodsDetailActivity;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.utils.ActivityUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

class GoodsClickListener2 implements MultiItemTypeAdapter.OnItemClickListener {
    final HomeFirstSubFragment fragment;
    final List goodsList;

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long presses unhandled by this listener.
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        FragmentActivity activity = ActivityUtils.getActivity(this.fragment.getView());
        // The click is ignored when no FragmentActivity can be found from the fragment's view.
        if (activity != null) {
            // The adapter position indexes goodsList directly; a position past its end throws
            // IndexOutOfBoundsException.
            MultiPlatformGoods multiPlatformGoods = (MultiPlatformGoods) this.goodsList.get(position);
            // The position is fixed here, and RemoveItemCallback later removes by that same index.
            MultiPlatformGoodsDetailActivity.launch(activity, multiPlatformGoods.getGoodsId(), multiPlatformGoods.getContext(), new RemoveItemCallback(this, position));
        }
    }

    GoodsClickListener2(HomeFirstSubFragment homeFirstSubFragment, List goodsList) {
        this.fragment = homeFirstSubFragment;
        this.goodsList = goodsList;
    }
}
