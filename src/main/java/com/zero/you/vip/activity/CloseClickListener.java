/*
 * Click handler that finishes the FiftyShopInAggregateActivity it was created with, closing that
 * screen.
 */
package com.zero.you.vip.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FiftyShopInAggregateActivity activity;

    CloseClickListener(FiftyShopInAggregateActivity fiftyShopInAggregateActivity) {
        this.activity = fiftyShopInAggregateActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
