/*
 * Click handler that passes a tap to the activity's handleBackPress, so the view follows the
 * activity's back handling.
 */
package com.zero.you.vip.activity;

import android.view.View;

class ZeroBuyClickListener implements View.OnClickListener {

    final ZeroBuyInAggregateActivity activity;

    ZeroBuyClickListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.handleBackPress();
    }
}
