/*
 * Item state callback that, when the detail flow ends, removes the goods entry at the recorded
 * position from the listener's goodsList and notifies the fragment's shopAdapter.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.adapter.GoodsListAdapter;

class RemoveItemCallback implements GoodsListAdapter.ItemStateCallback {
    final GoodsClickListener2 listener;
    final int position;

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        // Because position is an int, List.remove(int) removes by index, not by object; the data
        // changes before notifyItemRemoved, the order RecyclerView expects.
        this.listener.goodsList.remove(this.position);
        this.listener.fragment.shopAdapter.notifyItemRemoved(this.position);
    }

    RemoveItemCallback(GoodsClickListener2 goodsClickListener2, int position) {
        this.listener = goodsClickListener2;
        this.position = position;
    }
}
