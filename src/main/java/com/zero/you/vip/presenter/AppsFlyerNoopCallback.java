/*
 * Completion handler for MainPresenter's log-tag upload that takes no action on success or
 * failure, so the result of that request reaches neither getPresenter() nor any other receiver in
 * this code.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class AppsFlyerNoopCallback implements ResultCallback<AppsFlyerBean,RespBean<AppsFlyerResp>> {
    final MainPresenter presenter;

    AppsFlyerNoopCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<AppsFlyerBean, RespBean<AppsFlyerResp>> call, Response<RespBean<AppsFlyerResp>> response) {

    }

    @Override
    public void onFailure(Call<RespBean<AppsFlyerResp>> call, Throwable t) {
    }
}
