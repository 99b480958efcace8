package com.zero.you.vip.adapter;

/**
 * Takes a goods row out of the list when its detail page finds the goods gone (onEnd).
 */
class RemoveItemCallback implements GoodsListAdapter.ItemStateCallback {
    final GoodsListAdapter adapter;
    final int position;

    RemoveItemCallback(GoodsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        adapter.goodsList.remove(position);
        adapter.notifyItemRemovedAt(position);
    }
}
