package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.TaobaoDiscountDetailsFragment;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

/**
 * Delivers recommended goods to TaobaoDiscountDetailsFragment.
 */
class TaobaoDetailsCallback2 implements j_2<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final TaobaoDiscountPresenter presenter;

    TaobaoDetailsCallback2(TaobaoDiscountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(c_2<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask, H<RespBean<MultiPlatformGoodsListResp>> response) {
        // Null data is shown as a failure with a null list. Otherwise the list inside the data is
        // passed on.
        MultiPlatformGoodsListResp resp = response.a().getData();
        if (resp == null) {
            ((TaobaoDiscountDetailsFragment) presenter.getPresenter()).showRecommended(false, null);
        } else {
            ((TaobaoDiscountDetailsFragment) presenter.getPresenter()).showRecommended(true, response.a().getData().getList());
        }
    }

    /**
     * A request failure reaches the fragment the same way as null data.
     */
    @Override
    public void a(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        ((TaobaoDiscountDetailsFragment) presenter.getPresenter()).showRecommended(false, null);
    }
}
