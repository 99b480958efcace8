/*
 * Opens the details fragment's FAQ popup on click; the clicked view is ignored, so every view it
 * is set on acts the same.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class FiftyMoneyShopClickListener implements View.OnClickListener {
    final FiftyMoneyShopDetailsFragment fragment;

    FiftyMoneyShopClickListener(FiftyMoneyShopDetailsFragment fiftyMoneyShopDetailsFragment) {
        this.fragment = fiftyMoneyShopDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showFaqPopup();
    }
}
