package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.SpikeReqBean;
import com.zero.you.vip.net.bean.SpikeRespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

/**
 * Reports the seckill request outcome to the view.
 */
class SpikeCallback implements j_2<SpikeReqBean, RespBean<SpikeRespBean>> {

    final TaobaoSpikeDetailsPresenter presenter;


    SpikeCallback(TaobaoSpikeDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<SpikeReqBean, RespBean<SpikeRespBean>> call, k.H<RespBean<SpikeRespBean>> result) {
        // The whole RespBean goes to the view, not just getData(). On failure the view gets null.
        presenter.getPresenter().onSecKillResult(true, result.a());
    }

    @Override
    public void a(k.d_2<RespBean<SpikeRespBean>> call, Throwable error) {
        presenter.getPresenter().onSecKillResult(false, (RespBean<SpikeRespBean>) null);
    }

}
