/*
 * Shows the lottery rules page: start launches it from any context, and onCreate sets the layout,
 * wires the back button and logs a rules-page view.
 */
package com.zero.you.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.base.BaseActivity;

public class LuckDrawRuleActivity extends BaseActivity<Object> {
    /** 开始当前Activity */
    public static void start(Context context) {
        Intent intent = new Intent(context, LuckDrawRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw_rule);
        findViewById(R.id.btn_back).setOnClickListener(new LuckDrawRuleBackListener(this));
        // Logged on every creation, including recreation after a configuration change.
        PageEvents.FreeClaimRulesEvents.viewFreeClaimRules();
    }
}
