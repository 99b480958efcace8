/*
 * Delivers the GoodsResp reply from GoodsDetailsPresenter.loadGoods to showJdDetails. Data goes
 * through as success. A missing data field or any failure shows the failure state instead. The
 * exception is ApiException code 50001, which opens the invalid-goods dialog.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.jd.GoodsReq;
import com.zero.you.vip.net.bean.jd.GoodsResp;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import app.net.adapter.ApiException;
import retrofit2.Response;
import retrofit2.Call;

class GoodsDetailCallback implements ResultCallback<GoodsReq, RespBean<GoodsResp>> {

    final GoodsDetailsPresenter presenter;

    GoodsDetailCallback(GoodsDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<GoodsReq, RespBean<GoodsResp>> call, Response<RespBean<GoodsResp>> result) {
        // A call can succeed but still carry null data; that case is shown as a failure, not
        // passed as success with null.
        if (result.body().getData() == null) {
            // The cast gives null the GoodsResp type, so the call binds to the parameter of that
            // type.
            presenter.getPresenter().showJdDetails(false, (GoodsResp) null);
            return;
        }
        presenter.getPresenter().showJdDetails(true, result.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<GoodsResp>> call, Throwable error) {
        // Code 50001 on a ApiException shows the invalid-goods dialog, not the failure state.
        if (error instanceof ApiException && ((ApiException) error).code() == 50001) {
            presenter.getPresenter().showInvalidGoodsDialog();
            return;
        }
        presenter.getPresenter().showJdDetails(false, (GoodsResp) null);
    }

}
