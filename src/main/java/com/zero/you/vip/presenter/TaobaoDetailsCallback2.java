/*
 * Passes the recommended-goods result for TaobaoDiscountPresenter to its fragment's
 * showRecommended. A success with data passes true and the goods list. A success with null data
 * and a failure both pass false and null.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.TaobaoDiscountDetailsFragment;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoDetailsCallback2 implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final TaobaoDiscountPresenter presenter;

    TaobaoDetailsCallback2(TaobaoDiscountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        MultiPlatformGoodsListResp resp = response.body().getData();
        // A success whose data is null is reported as a failure, so getList is never called on a
        // null object.
        if (resp == null) {
            presenter.getPresenter().showRecommended(false, null);
        } else {
            presenter.getPresenter().showRecommended(true, response.body().getData().getList());
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        // The Throwable is dropped; the view sees the same false/null pair as an empty success.
        presenter.getPresenter().showRecommended(false, null);
    }
}
