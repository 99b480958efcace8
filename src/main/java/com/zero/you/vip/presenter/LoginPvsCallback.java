/*
 * Finishes a one-click login for SubLoginPresenter. Each outcome is tracked as an analytics event,
 * reported to the view, and then recorded as the "PVS" flag in MarketingManager, in that order.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.ad.MarketingManager;
import com.zero.you.vip.net.bean.LoginByPVSReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class LoginPvsCallback implements ResultCallback<LoginByPVSReqBean, RespBean<UserInfo>> {

    final SubLoginPresenter presenter;

    LoginPvsCallback(SubLoginPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<LoginByPVSReqBean, RespBean<UserInfo>> call, Response<RespBean<UserInfo>> result) {
        com.ralradex.analytics.event.AppEvents.LoginEvents.trackOneClickLoginResult(true);
        // The view gets the body's user info with a null message; on failure it gets the error's
        // message instead.
        presenter.getPresenter().onLoginResult(true, result.body().getData(), null);
        // The flag is set after the view callback, so code running inside onLoginResult still sees
        // the earlier flag value.
        MarketingManager.getInstance().setFlag("PVS", true);
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable error) {
        com.ralradex.analytics.event.AppEvents.LoginEvents.trackOneClickLoginResult(false);
        presenter.getPresenter().onLoginResult(false, null, error.getMessage());
        MarketingManager.getInstance().setFlag("PVS", false);
    }

}
