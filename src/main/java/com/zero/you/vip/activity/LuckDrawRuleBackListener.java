/*
 * Routes a view click to the held LuckDrawRuleActivity's onBackPressed, so that view acts like the
 * system back key.
 */
package com.zero.you.vip.activity;

import android.view.View;

/**
 * 返回按钮点击监听
 */
class LuckDrawRuleBackListener implements View.OnClickListener {

    final LuckDrawRuleActivity activity;

    LuckDrawRuleBackListener(LuckDrawRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
