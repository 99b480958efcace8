package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.QuerySeckillRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import app.net.adapter.k_2;

/**
 * Reports the seckill query to the view as a code plus response.
 */
class SeckillQueryCallback implements j_2<Object, RespBean<QuerySeckillRespBean>> {

    final TaobaoSpikeDetailsPresenter presenter;


    SeckillQueryCallback(TaobaoSpikeDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<Object, RespBean<QuerySeckillRespBean>> call, k.H<RespBean<QuerySeckillRespBean>> result) {
        // On success the code comes from the response body itself.
        presenter.getPresenter().onQueryResult(result.a().getCode(), result.a());
    }

    @Override
    public void a(k.d_2<RespBean<QuerySeckillRespBean>> call, Throwable error) {
        // Only k_2 errors reach the view, with their code and a null body. Other errors produce no
        // call.
        if (error instanceof k_2) {
            k_2 e = (k_2) error;
            presenter.getPresenter().onQueryResult(e.code(), null);
        }
    }

}
