/*
 * Click handler that hides the keyboard, logs the click, shows loading, then opens WxLoginActivity
 * and finishes the current screen.
 */
package com.zero.you.vip.login;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.utils.KeyboardUtils;

/**
 * 微信登录按钮点击监听器
 */
class WxLoginClickListener implements View.OnClickListener {
    
    final SubLoginActivity activity;
    
    WxLoginClickListener(SubLoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // 收起键盘
        KeyboardUtils.hideKeyboard(activity);
        
        // 埋点：点击微信登录
        PageEvents.clickButton("登陆页面_1", "微信登陆");
        
        // 跳转到微信登录页面
        activity.showLoading();
        // Copying the current intent carries its extras forward. isCheck is then overwritten with
        // the checkbox's live state.
        Intent intent = new Intent(activity.getIntent());
        intent.putExtra("isCheck",activity.checkBoxHide.isChecked());
        intent.setComponent(new ComponentName(activity, WxLoginActivity.class));
        activity.startActivity(intent);
        // Calling finish after startActivity takes this screen off the back stack.
        activity.finish();
    }
}
