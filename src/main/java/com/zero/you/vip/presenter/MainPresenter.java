/*
 * Starts the main screen's background requests: a token refresh for auto-login, the achievement
 * fetch and a log-tag upload whose result is ignored. The first two are set up through
 * configureFailureRetries with 10 and a delay strategy before they are enqueued. UserApi comes
 * from RetrofitClient.createService, while achievements use a RetryableCall proxy with
 * ResponseChecker. Each callback gets this presenter so it can reach getPresenter().
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.log.LogTag;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;
import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.LoginAttrReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RetryableCall;

public class MainPresenter extends PresenterHolder<MainActivity> {
    UserApi api;
    private GoodsApi achievementApi;

    public MainPresenter(@NonNull MainActivity presenter) {
        super(presenter);
        this.api = RetrofitClient.getInstance().createService(UserApi.class);
        this.achievementApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadAutoLogin() {
        LoginAttrReqBean bean = new LoginAttrReqBean();
        RetryableCall<LoginAttrReqBean, RespBean<UserInfo>> call = api.refreshToken(bean);
        // Configured before enqueue, so the settings are in place when the request starts. It
        // passes 10 as the failure-retry count, and LoginRetryBackoff supplies the delay for each
        // failure count.
        call.configureFailureRetries(10, new LoginRetryBackoff(this));
        call.enqueue(new LoginAttrCallback(this));
    }

    public void loadAchievements() {
        RetryableCall<Object, RespBean<AchievementInfoRespBean>> call = achievementApi.getAchievementInfo();
        call.configureFailureRetries(10, new AchievementRetryBackoff(this));
        call.enqueue(new AchievementCallback(this));
    }

    public void uploadAppsFlyerData() {
        AppsFlyerBean afBean = new AppsFlyerBean();
        afBean.setAf(LogTag.Companion.getTag());
        api.updateInstance(afBean).enqueue(new AppsFlyerNoopCallback(this));
    }
}
