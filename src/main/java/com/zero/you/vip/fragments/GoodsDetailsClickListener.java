/*
 * Click handler that forwards a click on any view to the fragment's onBuyClicked.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class GoodsDetailsClickListener implements View.OnClickListener {
    final BaseGoodsDetailsFragment fragment;

    GoodsDetailsClickListener(BaseGoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBuyClicked();
    }
}
