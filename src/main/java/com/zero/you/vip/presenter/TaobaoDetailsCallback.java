package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

/**
 * Delivers recommended goods for TaobaoDetailsPresenter. The view gets true with a list, or false
 * with null.
 */
class TaobaoDetailsCallback implements j_2<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final TaobaoDetailsPresenter presenter;

    TaobaoDetailsCallback(TaobaoDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, k.H<RespBean<MultiPlatformGoodsListResp>> result) {
        // A response with no data is shown the same way as a thrown error.
        if (result.a().getData() == null) {
            presenter.getPresenter().showRecommended(false, null);
            return;
        }
        presenter.getPresenter().showRecommended(true, result.a().getData().getList());
    }

    @Override
    public void a(k.d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable error) {
        presenter.getPresenter().showRecommended(false, null);
    }

}
