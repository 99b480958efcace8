/*
 * Opens a bottom popup with the zero-buy FAQ layout when clicked. The popup takes half the screen
 * height, and ZeroRuleViewInitializer sets up its content.
 */
package com.zero.you.vip.activity;

import android.view.View;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.ScreenUtils;
import com.zero.you.vip.widget.popup.BottomPopup;

/**
 * 规则按钮点击监听
 */
class ZeroBuyInFaqClickListener implements View.OnClickListener {

    final ZeroBuyInAggregateActivity activity;

    ZeroBuyInFaqClickListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BottomPopup.Builder builder = BottomPopup.builder(activity);
        builder.setContentLayout(activity, R.layout.popup_zero_activity_faq);
        // Half of what ScreenUtils reports; for example, 1920 gives 960.
        builder.setHeight(ScreenUtils.getScreenHeight(activity) / 2);
        builder.setCreatedListener(new ZeroRuleViewInitializer(this));
        builder.build().show();
    }
}
