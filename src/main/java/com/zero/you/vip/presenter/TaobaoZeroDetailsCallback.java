/*
 * Delivers the recommended goods from TaobaoZeroDetailsPresenter.loadRecommended to
 * showRecommended. It passes the list on success, and false with null when the call fails or the
 * response has no data.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoZeroDetailsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final TaobaoZeroDetailsPresenter presenter;

    TaobaoZeroDetailsCallback(TaobaoZeroDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> result) {
        // A call that succeeds without data is shown the same way as a failure.
        if (result.body().getData() == null){
            presenter.getPresenter().showRecommended(false, null);
            return;
        }
        // getList() is passed on as returned, with no null or empty check on this path.
        presenter.getPresenter().showRecommended(true, result.body().getData().getList());
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable error) {
        presenter.getPresenter().showRecommended(false, null);
    }

}
