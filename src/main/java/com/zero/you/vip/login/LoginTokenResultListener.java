/*
 * Handles gateway auth SDK token results for LoginActivity. Success codes drive the one-click
 * steps: 600024 shows the one-click entry and either pre-warms the login page or requests a token,
 * 600001 clears loading, and 600000 closes the page and logs in with the token. Failures report
 * any pending attempt, close the auth page, and show a code-specific message only when authPending
 * is set.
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

class LoginTokenResultListener implements TokenResultListener {
    final LoginActivity activity;

    LoginTokenResultListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onTokenFailed(String result) {
        try {
            // isOneClickPending is cleared after reporting, so one failed attempt is counted only
            // once.
            if (activity.isOneClickPending) {
                AppEvents.LoginEvents.trackOneClickLoginResult(false);
                PageEvents.LoginEvents.trackLoginResult(true, false, "错误信息:" + result, "2");
                activity.isOneClickPending = false;
            }
            // Without a user-started login, the failure is only logged and the page is closed, so
            // no message is shown.
            if (!activity.authPending) {
                Log.e("onTokenFailed", "onTokenFailed:" + result);
                activity.quitAuthPage();
                return;
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String errCode = jsonObject.optString("code");
            jsonObject.optString("msg");
            Log.e("onTokenFailed", "onTokenFailed:" + result);
            AppEvents.LoginEvents.trackOneClickFailureCallback(result);
            if (result == null) {
                return;
            }
            // Every branch quits the auth page, and only the message passed to runAsyncTask
            // differs by code; 600008 gets its own message only once loginStarted is set.
            if ("600007".equals(errCode)) {
                activity.quitAuthPage();
                activity.runAsyncTask("未检测到SIM卡，请插入SIM卡后重试");
            } else if ("600008".equals(errCode) && activity.loginStarted) {
                activity.quitAuthPage();
                activity.runAsyncTask("移动网络未开启，请开启后重试");
            } else {
                activity.quitAuthPage();
                activity.runAsyncTask("系统繁忙，请使用手机号登录");
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    @Override
    public void onTokenSuccess(final String result) {
        Log.e("onTokenSuccess", "onTokenSuccess");
        TokenRet ret = null;
        try {
            ret = JSON.parseObject(result, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (ret != null && "600024".equals(ret.getCode())) {
            AppEvents.LoginEvents.trackOneClickEnvCheckSucceed();
            Log.e("tag", "终端自检成功");
            activity.tvOneClickLogin.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(activity, activity.et_account);
            // With no login pending, the page is pre-accelerated with a limit of 300000 and
            // PreLoginTokenListener fetches the token afterwards; otherwise a token is requested
            // now with a limit of 5000.
            if (!activity.authPending) {
                activity.authHelper.accelerateLoginPage(300000, new PreLoginTokenListener(this));
            } else {
                activity.authHelper.getLoginToken(activity, 5000);
            }
        } else if (ret != null && "600001".equals(ret.getCode())) {
            activity.dismissLoading();
            // canTapToDismiss goes false while the auth page is up; AuthCloseClickListener sets it
            // true again when the close icon is tapped.
            activity.canTapToDismiss = false;
            LogUtil.error("唤起授权页成功===============");
            PageEvents.LoginEvents.viewOneClickLoginPopup();
        } else if (ret != null && "600000".equals(ret.getCode())) {
            AppEvents.LoginEvents.trackOneClickTokenSucceed();
            String token = ret.getToken();
            activity.authHelper.quitLoginPage();
            AppEvents.LoginEvents.trackOneClickLoginResult(true);
            activity.loginWithPvs(token);
            return;
        } else {
            AppEvents.LoginEvents.trackOneClickCallbackUncaught(result);
        }
    }
}
