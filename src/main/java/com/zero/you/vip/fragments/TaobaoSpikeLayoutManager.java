/*
 * Vertical LinearLayoutManager for the spike details fragment whose canScrollVertically always
 * returns false, so its RecyclerView does not scroll vertically itself.
 */
package com.zero.you.vip.fragments;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class TaobaoSpikeLayoutManager extends LinearLayoutManager {
    final TaobaoSpikeDetailsFragment fragment;

    TaobaoSpikeLayoutManager(TaobaoSpikeDetailsFragment taobaoSpikeDetailsFragment, Context context) {
        super(context);
        this.fragment = taobaoSpikeDetailsFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
