package com.zero.you.vip.adapter;

import android.content.Context;
import android.view.View;

/**
 * Opens the goods of one row; the index is the goods index, ad rows left out.
 */
class GoodsItemClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final Context context;
    final int position;

    GoodsItemClickListener(GoodsListAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GoodsListAdapter.performGoodsClick(adapter, context, adapter.goodsList.get(position), position);
    }
}
