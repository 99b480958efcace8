package com.zero.you.vip.adapter;

import android.view.View;

/**
 * Hands a row click to the adapter's item listener, if one is set.
 */
class CenterActivityClickListener implements View.OnClickListener {
    final CenterActivityListAdapter adapter;
    final int position;

    CenterActivityClickListener(CenterActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
