package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.FiftyMoneyShopDetailsFragment;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

/**
 * Delivers recommended goods to FiftyMoneyShopDetailsFragment.
 */
class FiftyMoneyDetailsCallback implements j_2<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final FiftyMoneyDetailsPresenter presenter;

    FiftyMoneyDetailsCallback(FiftyMoneyDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(c_2<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask, H<RespBean<MultiPlatformGoodsListResp>> response) {
        // Null data is shown as a failure with a null list. Otherwise the list inside the data is
        // passed on, and that list may itself be null.
        MultiPlatformGoodsListResp resp = response.a().getData();
        if (resp == null) {
            ((FiftyMoneyShopDetailsFragment) presenter.getPresenter()).showRecommendedList(false, null);
        } else {
            ((FiftyMoneyShopDetailsFragment) presenter.getPresenter()).showRecommendedList(true, response.a().getData().getList());
        }
    }

    /**
     * To the fragment, a request failure looks the same as null data.
     */
    @Override
    public void a(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        ((FiftyMoneyShopDetailsFragment) presenter.getPresenter()).showRecommendedList(false, null);
    }
}
