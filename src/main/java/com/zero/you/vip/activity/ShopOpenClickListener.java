/*
 * Click handler that calls showFaqPopup on the FiftyShopInAggregateActivity it was created with.
 */
package com.zero.you.vip.activity;

import android.view.View;

class ShopOpenClickListener implements View.OnClickListener {
    final FiftyShopInAggregateActivity activity;

    ShopOpenClickListener(FiftyShopInAggregateActivity fiftyShopInAggregateActivity) {
        this.activity = fiftyShopInAggregateActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showFaqPopup();
    }
}
