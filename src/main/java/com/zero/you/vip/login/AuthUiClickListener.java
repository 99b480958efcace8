/*
 * Receives control clicks from the gateway auth UI and mirrors them into LoginActivity state: code
 * 700002 with a checked box marks a one-click login as pending, and code 700003 copies the box's
 * checked state onto the activity's own checkbox.
 */
package com.zero.you.vip.login;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

class AuthUiClickListener implements AuthUIControlClickListener {
    final LoginActivity activity;

    AuthUiClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(String code, Context context, JSONObject jsonObject) {
        LogUtil.error("setUIClickListener", "OnUIControlClick: jsonObj=" + (jsonObject == null ? "" : jsonObject.toJSONString()));
        if (code.equals("700002")){
            if ((Boolean) jsonObject.get("isChecked")){
                // Both flags are set together; LoginTokenResultListener reads isOneClickPending to
                // report the result and authPending to decide whether a failure shows a message.
                activity.isOneClickPending = true;
                activity.authPending = true;
                PageEvents.LoginEvents.clickLoginButton("授权框登陆按钮");
            }
        }
        if (code.equals("700003")) {
            activity.checkBoxHide.setChecked((Boolean)jsonObject.get("isChecked"));
        }
    }
}
