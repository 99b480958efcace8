/*
 * Passes the reply from TaobaoSpikeDetailsPresenter.loadSpike to onSecKillResult: true with the
 * whole body on success, or false with null on any failure.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.SpikeReqBean;
import com.zero.you.vip.net.bean.SpikeRespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class SpikeCallback implements ResultCallback<SpikeReqBean, RespBean<SpikeRespBean>> {

    final TaobaoSpikeDetailsPresenter presenter;


    SpikeCallback(TaobaoSpikeDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<SpikeReqBean, RespBean<SpikeRespBean>> call, Response<RespBean<SpikeRespBean>> result) {
        // The whole RespBean is passed, not just its data, so the view can read fields such as
        // getCode().
        presenter.getPresenter().onSecKillResult(true, result.body());
    }

    @Override
    public void onFailure(Call<RespBean<SpikeRespBean>> call, Throwable error) {
        presenter.getPresenter().onSecKillResult(false, (RespBean<SpikeRespBean>) null);
    }

}
