package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.PddDetailReqBean;
import com.zero.you.vip.net.bean.PddDetailRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import app.net.adapter.k_2;

/**
 * Handles the result of loadPddDetail and passes the Pdd detail bean on to the view.
 */
class PddDetailCallback implements j_2<PddDetailReqBean, RespBean<PddDetailRespBean>> {

    final GoodsDetailsPresenter presenter;

    PddDetailCallback(GoodsDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<PddDetailReqBean, RespBean<PddDetailRespBean>> call, k.H<RespBean<PddDetailRespBean>> result) {
        // A response with no data is reported as a failure.
        if (result.a().getData() == null) {
            presenter.getPresenter().showPddDetails(false, (PddDetailRespBean) null);
            return;
        }
        presenter.getPresenter().showPddDetails(true, result.a().getData());
    }

    @Override
    public void a(k.d_2<RespBean<PddDetailRespBean>> call, Throwable error) {
        // A k_2 with code 50001 opens the invalid-goods dialog instead of the failure view.
        if (error instanceof k_2 && ((k_2) error).code() == 50001) {
            presenter.getPresenter().showInvalidGoodsDialog();
            return;
        }
        presenter.getPresenter().showPddDetails(false, (PddDetailRespBean) null);
    }

}
