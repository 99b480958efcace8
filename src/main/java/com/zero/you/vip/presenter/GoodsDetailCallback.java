package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.jd.GoodsReq;
import com.zero.you.vip.net.bean.jd.GoodsResp;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import app.net.adapter.k_2;

/**
 * Handles the result of loadGoods and passes the JD goods detail on to the view.
 */
class GoodsDetailCallback implements j_2<GoodsReq, RespBean<GoodsResp>> {

    final GoodsDetailsPresenter presenter;

    GoodsDetailCallback(GoodsDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<GoodsReq, RespBean<GoodsResp>> call, k.H<RespBean<GoodsResp>> result) {
        // A response with no data is shown as a failure.
        if (result.a().getData() == null) {
            presenter.getPresenter().showJdDetails(false, (GoodsResp) null);
            return;
        }
        presenter.getPresenter().showJdDetails(true, result.a().getData());
    }

    @Override
    public void a(k.d_2<RespBean<GoodsResp>> call, Throwable error) {
        // Code 50001 on a k_2 shows the invalid-goods dialog, not the failure state.
        if (error instanceof k_2 && ((k_2) error).code() == 50001) {
            presenter.getPresenter().showInvalidGoodsDialog();
            return;
        }
        presenter.getPresenter().showJdDetails(false, (GoodsResp) null);
    }

}
