/*
 * Presenter for the captcha login screen that sends the tag returned by LogTag to the server's
 * updateInstance endpoint. reportAppsFlyer puts the tag into the request body and enqueues the
 * call asynchronously, and AppsFlyerCallback3 receives this presenter.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.log.LogTag;
import com.zero.you.vip.login.LoginByCaptchaActivity;
import com.zero.you.vip.net.bean.AppsFlyerBean;

public class LoginAppsFlyerPresenter extends PresenterHolder<LoginByCaptchaActivity> {
    UserApi userApi;
    public LoginAppsFlyerPresenter(@NonNull LoginByCaptchaActivity o) {
        super(o);
        // The service is created once per presenter and reused by every report.
        userApi = RetrofitClient.getInstance().createService(UserApi.class);
    }
    public void reportAppsFlyer() {
        AppsFlyerBean bean = new AppsFlyerBean();
        String af = LogTag.Companion.getTag();
        bean.setAf(af);
        userApi.updateInstance(bean).enqueue(new AppsFlyerCallback3(this));
    }
}
