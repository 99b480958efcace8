/*
 * Click handler that closes the CustomDialog it was built with, whatever view was clicked.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.widget.CustomDialog;

class SpikeDetailsClickListener implements View.OnClickListener {
    final TaobaoSpikeDetailsFragment fragment;
    final CustomDialog callback;

    SpikeDetailsClickListener(TaobaoSpikeDetailsFragment fragment, CustomDialog callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.dismiss();
    }
}
