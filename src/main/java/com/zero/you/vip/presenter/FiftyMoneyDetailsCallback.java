/*
 * Delivers the recommended-goods response for FiftyMoneyDetailsPresenter to its fragment's
 * showRecommendedList. A success with data passes true and the goods list. A success with null
 * data and a failure both pass false and null, so the view handles both cases the same way.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.FiftyMoneyShopDetailsFragment;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class FiftyMoneyDetailsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final FiftyMoneyDetailsPresenter presenter;

    FiftyMoneyDetailsCallback(FiftyMoneyDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        MultiPlatformGoodsListResp resp = response.body().getData();
        // A response can succeed at the transport level and still carry no data. That case is
        // treated as a failure here, so the view is never handed a list taken from a null object.
        if (resp == null) {
            presenter.getPresenter().showRecommendedList(false, null);
        } else {
            presenter.getPresenter().showRecommendedList(true, response.body().getData().getList());
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        // The Throwable is not shown to the view; it receives the same false/null pair as an empty
        // success.
        presenter.getPresenter().showRecommendedList(false, null);
    }
}
