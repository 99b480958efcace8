/*
 * Reports the result of LoginPresenter's log-tag upload to getPresenter() through
 * onAppsFlyerResult. On success it forwards true and the response body's data, and on failure
 * false and null, so a failure is always paired with a null payload.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class AppsFlyerCallback implements ResultCallback<AppsFlyerBean,RespBean<AppsFlyerResp>> {
    final LoginPresenter presenter;

    AppsFlyerCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<AppsFlyerBean, RespBean<AppsFlyerResp>> call, Response<RespBean<AppsFlyerResp>> response) {
        presenter.getPresenter().onAppsFlyerResult(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<AppsFlyerResp>> call, Throwable t) {
        // The Throwable is not passed on.
        presenter.getPresenter().onAppsFlyerResult(false, null);
    }
}
