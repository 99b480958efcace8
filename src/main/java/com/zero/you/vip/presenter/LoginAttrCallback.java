/*
 * Completes the auto-login request started by MainPresenter.loadAutoLogin. It first passes the
 * result to onUserInfoLoaded, with the user data on success or the error message on failure, and
 * then records the outcome under the "auto" flag in MarketingManager.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.ad.MarketingManager;
import com.zero.you.vip.net.bean.LoginAttrReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class LoginAttrCallback implements ResultCallback<LoginAttrReqBean, RespBean<UserInfo>> {
    final MainPresenter presenter;

    LoginAttrCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<LoginAttrReqBean, RespBean<UserInfo>> call, Response<RespBean<UserInfo>> response) {
        presenter.getPresenter().onUserInfoLoaded(true, response.body().getData(), null);
        // The flag is set after the screen callback, so code run inside onUserInfoLoaded still
        // sees the previous flag value.
        MarketingManager.getInstance().setFlag("auto", true);
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable t) {
        presenter.getPresenter().onUserInfoLoaded(false,null, t.getMessage());
        MarketingManager.getInstance().setFlag("auto", false);
    }
}
