/*
 * Receives the token callbacks from the auth helper that SubLoginActivity creates, and drives the
 * one-click flow through that activity's shared flags. A successful environment check shows the
 * one-click button, then either pre-loads the auth page or opens it, depending on useOneClick. An
 * auth-page-opened result blocks root taps, and a token result closes the page and hands the token
 * to loginWithToken. Failures close the page and, only for a user-started attempt, show a message
 * chosen by the returned code.
 */
package com.zero.you.vip.login;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.zero.you.vip.utils.KeyboardUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** 一键登录 Token 回调处理器 */
class LoginTokenListener implements TokenResultListener {

    final SubLoginActivity activity;

    LoginTokenListener(SubLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String result) {
        try {
            // authPending is set when the user taps the login button on the auth page. Reporting
            // and clearing it here means the failure is tracked once, and onLoginResult will not
            // report it again.
            if (activity.authPending) {
                AppEvents.LoginEvents.trackOneClickLoginResult(false);
                PageEvents.LoginEvents.trackLoginResult(true, false, "错误信息:" + result, "2");
                activity.authPending = false;
            }
            // useOneClick is false for the silent check started from onResume, so a failure there
            // just tears the auth UI down without any message.
            if (!activity.useOneClick) {
                Log.e("onTokenFailed", "onTokenFailed:" + result);
                activity.authHelper.hideLoginLoading();
                activity.authHelper.quitLoginPage();
                activity.dismissLoading();
                return;
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String code = jsonObject.optString("code");
            jsonObject.optString("msg");
            Log.e("onTokenFailed", "onTokenFailed:" + result);
            AppEvents.LoginEvents.trackOneClickFailureCallback(result);
            // Every branch closes the auth page and the loading indicator; only the message
            // differs. 600007 gives the no-SIM text, 600008 gives the mobile-data text but only
            // when authReady is set, and any other code gives the generic busy text.
            if (result != null) {
                if ("600007".equals(code)) {
                    activity.authHelper.hideLoginLoading();
                    activity.authHelper.quitLoginPage();
                    activity.dismissLoading();
                    activity.runAsyncTask("未检测到SIM卡，请插入SIM卡后重试");
                } else if ("600008".equals(code) && activity.authReady) {
                    activity.authHelper.hideLoginLoading();
                    activity.authHelper.quitLoginPage();
                    activity.dismissLoading();
                    activity.runAsyncTask("移动网络未开启，请开启后重试");
                } else {
                    activity.authHelper.hideLoginLoading();
                    activity.authHelper.quitLoginPage();
                    activity.dismissLoading();
                    activity.runAsyncTask("系统繁忙，请使用手机号登录");
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    @Override
    public void onTokenSuccess(String result) {
        Log.e("onTokenSuccess", "onTokenSuccess");
        TokenRet tokenRet = null;
        try {
            tokenRet = JSON.parseObject(result, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (tokenRet != null && "600024".equals(tokenRet.getCode())) {
            AppEvents.LoginEvents.trackOneClickEnvCheckSucceed();
            Log.e("tag", "终端自检成功");
            activity.tvOneClickLogin.setVisibility(View.VISIBLE);
            KeyboardUtils.hideKeyboard(activity, activity.et_account);
            // In the silent check the auth page is only pre-loaded, passing 5 * 60 * 1000 = 300000
            // ms. After a user tap the token is requested directly, passing 5000 ms.
            if (!activity.useOneClick) {
                activity.authHelper.accelerateLoginPage(5 * 60 * 1000, new PreLoginCallback(this));
            } else {
                activity.authHelper.getLoginToken(activity, 5000);
            }
        } else if (tokenRet != null && "600001".equals(tokenRet.getCode())) {
            activity.dismissLoading();
            // While the auth page is up, clickAllowed false stops root-view taps from refocusing
            // the phone field; CloseClickListener sets it back to true.
            activity.clickAllowed = false;
            LogUtil.error("唤起授权页成功===============");
            PageEvents.LoginEvents.viewOneClickLoginPopup();
        } else if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
            AppEvents.LoginEvents.trackOneClickTokenSucceed();
            String token = tokenRet.getToken();
            activity.authHelper.quitLoginPage();
            AppEvents.LoginEvents.trackOneClickLoginResult(true);
            activity.loginWithToken(token);
        } else {
            AppEvents.LoginEvents.trackOneClickCallbackUncaught(result);
        }
    }
}
