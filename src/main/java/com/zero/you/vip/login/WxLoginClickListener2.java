/*
 * Switches LoginActivity to WxLoginActivity on tap: it hides the keyboard, shows loading, logs the
 * click, starts the new activity and finishes the current one.
 */
package com.zero.you.vip.login;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.utils.KeyboardUtils;

class WxLoginClickListener2 implements View.OnClickListener {
    final LoginActivity activity;

    WxLoginClickListener2(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(activity);
        activity.showLoading();
        PageEvents.clickButton("登陆页面_1", "微信登陆");
        // Copying the current intent keeps its extras, and the live checkbox state overwrites
        // "isCheck", so WxLoginActivity sees the latest choice.
        Intent intent = new Intent(activity.getIntent());
        intent.putExtra("isCheck", activity.checkBoxHide.isChecked());
        intent.setComponent(new ComponentName(activity, WxLoginActivity.class));
        activity.startActivity(intent);
        activity.finish();
    }
}
