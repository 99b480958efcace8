/*
 * Drives the login screen's login and install-tag report. wxLogin hands AuthManager a
 * WxLoginCallback built from the given Context and screen callback, and reportAppsFlyer queues
 * updateInstance with WxAppsFlyerCallback. The two methods share no state.
 */
package com.zero.you.vip.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.log.LogTag;
import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.wechat.AuthManager;

public class WxLoginPresenter extends PresenterHolder<WxLoginActivity> {
    UserApi loginApi = RetrofitClient.getInstance().createService(UserApi.class);

    public WxLoginPresenter(@NonNull WxLoginActivity context) {
        super(context);
    }

    /**
     * The same Context is used by AuthManager to start the login and by WxLoginCallback to show
     * its toast. isMainInterface is passed on to loginWeChat unchanged.
     */
    public void wxLogin(Context wxLoginActivity, WxLoginActivity.WxLoginCallback callback, boolean isMainInterface) {
        WxLoginCallback wxLoginCallback = new WxLoginCallback(this, wxLoginActivity, callback);
        AuthManager.getInstance().loginWeChat(wxLoginActivity, wxLoginCallback, isMainInterface);
    }

    public void reportAppsFlyer() {
        AppsFlyerBean header = new AppsFlyerBean();
        // The af field is set from LogTag's companion tag. The result returns through
        // WxAppsFlyerCallback to this presenter's view.
        header.setAf(LogTag.Companion.getTag());
        loginApi.updateInstance(header).enqueue(new WxAppsFlyerCallback(this));
    }
}
