/*
 * Handles clicks inside the one-click auth page. A login tap with the agreement ticked marks the
 * attempt as user-started through authPending and useOneClick, which changes how
 * LoginTokenListener handles the result, and may start delayed main-process init. An agreement
 * toggle is copied onto the login page's checkbox.
 */
package com.zero.you.vip.login;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.ad.LocalConfig;
import com.zero.you.vip.ad.OnlineParamsManager;

/** 授权页 UI 控件点击处理 */
class UiControlClickListener implements AuthUIControlClickListener {

    final SubLoginActivity activity;

    UiControlClickListener(SubLoginActivity activity) { this.activity = activity; }

    @Override
    public void onClick(String code, Context context, JSONObject jsonObject) {
        LogUtil.error("setUIClickListener", "OnUIControlClick: jsonObj="
                + (jsonObject == null ? "" : jsonObject.toJSONString() + ",s:" + code));
        // 700002：点击登录按钮；700003：切换协议勾选
        if (code.equals("700002") && (boolean) jsonObject.get("isChecked")) {
            activity.authPending = true;
            activity.useOneClick = true;
            PageEvents.LoginEvents.clickLoginButton("授权框登陆按钮");
            if (OnlineParamsManager.getInstance().isAdDisabled()
                    && LocalConfig.isFeatureOn()) {
                BcBuyApplication.getInstance().initDelayedMainProcess();
                LogUtil.error("onCheckedChanged=============================");
            }
        }
        if (code.equals("700003")) {
            // Keeps both agreement boxes in sync, so requestCaptcha sees the same choice.
            activity.checkBoxHide.setChecked((boolean) jsonObject.get("isChecked"));
        }
    }
}
