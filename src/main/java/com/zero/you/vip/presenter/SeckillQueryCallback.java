/*
 * Reports the result of TaobaoSpikeDetailsPresenter.querySeckill to the fragment as a code plus,
 * on success, the whole body.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.QuerySeckillRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import app.net.adapter.ApiException;
import retrofit2.Response;
import retrofit2.Call;

class SeckillQueryCallback implements ResultCallback<Object, RespBean<QuerySeckillRespBean>> {

    final TaobaoSpikeDetailsPresenter presenter;


    SeckillQueryCallback(TaobaoSpikeDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<QuerySeckillRespBean>> call, Response<RespBean<QuerySeckillRespBean>> result) {
        // On success, the body's own getCode() is passed along with the body, so the view judges
        // the outcome by that code rather than by a boolean.
        presenter.getPresenter().onQueryResult(result.body().getCode(), result.body());
    }

    @Override
    public void onFailure(Call<RespBean<QuerySeckillRespBean>> call, Throwable error) {
        // Only ApiException errors reach the view, with their code and a null body. Other errors produce no
        // call.
        if (error instanceof ApiException) {
            ApiException e = (ApiException) error;
            presenter.getPresenter().onQueryResult(e.code(), null);
        }
    }

}
