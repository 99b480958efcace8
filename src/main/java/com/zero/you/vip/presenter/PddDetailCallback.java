/*
 * Delivers the PddDetailRespBean reply from GoodsDetailsPresenter.loadPddDetail to showPddDetails.
 * A body without data counts as failure, the same as any failed call. The exception is
 * ApiException code 50001, which opens the invalid-goods dialog and skips showPddDetails.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.PddDetailReqBean;
import com.zero.you.vip.net.bean.PddDetailRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import app.net.adapter.ApiException;
import retrofit2.Response;
import retrofit2.Call;

class PddDetailCallback implements ResultCallback<PddDetailReqBean, RespBean<PddDetailRespBean>> {

    final GoodsDetailsPresenter presenter;

    PddDetailCallback(GoodsDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<PddDetailReqBean, RespBean<PddDetailRespBean>> call, Response<RespBean<PddDetailRespBean>> result) {
        // A call can succeed but still have null data; that case is shown as a failure, not passed
        // on as success with null.
        if (result.body().getData() == null) {
            // The cast gives null the PddDetailRespBean type, so the call binds to the parameter
            // of that type.
            presenter.getPresenter().showPddDetails(false, (PddDetailRespBean) null);
            return;
        }
        presenter.getPresenter().showPddDetails(true, result.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<PddDetailRespBean>> call, Throwable error) {
        // A ApiException with code 50001 opens the invalid-goods dialog instead of the failure view.
        if (error instanceof ApiException && ((ApiException) error).code() == 50001) {
            presenter.getPresenter().showInvalidGoodsDialog();
            return;
        }
        presenter.getPresenter().showPddDetails(false, (PddDetailRespBean) null);
    }

}
