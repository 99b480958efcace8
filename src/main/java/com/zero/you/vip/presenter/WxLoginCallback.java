/*
 * Handles the outcome of AuthManager's login and turns it into calls on the screen's
 * WxLoginActivity.WxLoginCallback. It first stores the user's uid whenever user info came back. It
 * then calls onLoginSuccess only when the flag is true and user info is present. Every other
 * outcome is logged as a failed login and ends in onCancel.
 */
package com.zero.you.vip.presenter;

import android.content.Context;
import android.widget.Toast;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.net.bean.UserInfo;
import com.zero.you.vip.wechat.AuthManager;

class WxLoginCallback implements AuthManager.WxLoginListener {
    final WxLoginPresenter presenter;
    final Context context;
    final WxLoginActivity.WxLoginCallback callback;

    WxLoginCallback(WxLoginPresenter presenter, Context context, WxLoginActivity.WxLoginCallback callback) {
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, UserInfo userInfo, String errorCode) {
        // The uid is saved whenever user info is present, even if success is false. The + "" turns
        // the uid into a String for SpUtils.
        if (userInfo != null) {
            SpUtils.putString(BcBuyApplication.getAppContext(), "uid", userInfo.getUid() + "");
        }
        // Both conditions are needed. A true flag with null user info takes the failure path.
        if (success && userInfo != null) {
            callback.onLoginSuccess(userInfo);
        } else {
            // Writing the comparison as "2".equals(errorCode) means a null errorCode simply fails
            // the check. Only that code shows the short toast.
            if ("2".equals(errorCode)) {
                Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            }
            // Every failure path records the failed login with the errorCode before the screen is
            // told to cancel.
            PageEvents.LoginEvents.trackLoginResult(false, false, errorCode, "3");
            callback.onCancel();
        }
    }
}
