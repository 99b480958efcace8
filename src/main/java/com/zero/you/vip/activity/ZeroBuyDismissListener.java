package com.zero.you.vip.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.zero.you.pin.R;

/**
 * When a ZeroBuyInAggregateActivity popup closes, flips that activity's popupShowing flag, hides
 * its divider and puts back the normal menu icon.
 */
class ZeroBuyDismissListener implements PopupWindow.OnDismissListener {
    final ZeroBuyInAggregateActivity activity;

    ZeroBuyDismissListener(ZeroBuyInAggregateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.popupShowing = !this.activity.popupShowing;
        this.activity.dividerView.setVisibility(View.GONE);
        this.activity.tabMenuButton.setImageResource(R.mipmap.zeroyuangou_meau);
    }
}
