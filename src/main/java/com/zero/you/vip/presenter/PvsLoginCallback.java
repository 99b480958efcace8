/*
 * Completes a one-click login. For each outcome it logs the result as an analytics event and then
 * notifies getPresenter() through onOneClickResult, with the user data on success or the error
 * message on failure. Finally it records the outcome under the "PVS" flag in MarketingManager.
 */
package com.zero.you.vip.presenter;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.ad.MarketingManager;
import com.zero.you.vip.net.bean.LoginByPVSReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class PvsLoginCallback implements ResultCallback<LoginByPVSReqBean,RespBean<UserInfo>> {
    final LoginPresenter presenter;

    PvsLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<LoginByPVSReqBean, RespBean<UserInfo>> call, Response<RespBean<UserInfo>> response) {
        AppEvents.LoginEvents.trackOneClickLoginResult(true);
        presenter.getPresenter().onOneClickResult(true, response.body().getData(), null);
        MarketingManager.getInstance().setFlag("PVS", true);
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable t) {
        AppEvents.LoginEvents.trackOneClickLoginResult(false);
        // Only the Throwable's message is passed on, and that message may be null.
        presenter.getPresenter().onOneClickResult(false, null, t.getMessage());
        MarketingManager.getInstance().setFlag("PVS", false);
    }
}
