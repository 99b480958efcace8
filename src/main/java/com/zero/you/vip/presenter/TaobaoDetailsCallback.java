/*
 * Delivers the recommended goods from TaobaoDetailsPresenter.loadRecommended to
 * onRecommendedLoaded. It passes the list on success, and false with null when the call fails or
 * the body has no data.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoDetailsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final TaobaoDetailsPresenter presenter;

    TaobaoDetailsCallback(TaobaoDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> result) {
        // A call that succeeds without data is shown the same way as a failure.
        if (result.body().getData() == null) {
            presenter.getPresenter().onRecommendedLoaded(false, null);
            return;
        }
        // Only getList() is handed over; other parts of the response, such as its context, are not
        // passed on.
        presenter.getPresenter().onRecommendedLoaded(true, result.body().getData().getList());
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable error) {
        presenter.getPresenter().onRecommendedLoaded(false, null);
    }

}
