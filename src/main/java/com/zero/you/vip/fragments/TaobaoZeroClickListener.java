/*
 * Click listener that asks its TaobaoZeroDetailsFragment to show the FAQ popup; the clicked view
 * itself is ignored.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class TaobaoZeroClickListener implements View.OnClickListener
{

    final TaobaoZeroDetailsFragment fragment;

    TaobaoZeroClickListener(TaobaoZeroDetailsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showFaqPopup();
    }
}
