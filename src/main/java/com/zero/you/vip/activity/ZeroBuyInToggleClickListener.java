/*
 * Flips ZeroBuyInAggregateActivity's shared popupShowing flag on click. When the flag turns on, it
 * shows the goods popup, reveals the divider and switches the tab icon to the close image.
 */
package com.zero.you.vip.activity;

import android.view.View;

import com.zero.you.pin.R;

/**
 * 商品列表弹出按钮点击监听
 */
class ZeroBuyInToggleClickListener implements View.OnClickListener {

    final ZeroBuyInAggregateActivity activity;

    ZeroBuyInToggleClickListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupShowing = !activity.popupShowing;
        if (activity.popupShowing) {
            activity.showGoodsPopup();
            activity.dividerView.setVisibility(View.VISIBLE);
            activity.tabMenuButton.setImageResource(R.mipmap.zeroyuangou_close);
        }
    }
}
