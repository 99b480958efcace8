/*
 * Relays the result of an AppsFlyerBean request to the view behind SubLoginPresenter: success
 * passes the response body's data, and failure passes false with null.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class AppsFlyerCallback2 implements ResultCallback<AppsFlyerBean, RespBean<AppsFlyerResp>> {

    final SubLoginPresenter presenter;

    AppsFlyerCallback2(SubLoginPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<AppsFlyerBean, RespBean<AppsFlyerResp>> call, Response<RespBean<AppsFlyerResp>> result) {
        // The body is read without a check, so a successful response must carry one; its data may
        // still be null and is passed on as is.
        presenter.getPresenter().onAppsFlyerResult(true, result.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<AppsFlyerResp>> call, Throwable error) {
        presenter.getPresenter().onAppsFlyerResult(false, null);
    }

}
