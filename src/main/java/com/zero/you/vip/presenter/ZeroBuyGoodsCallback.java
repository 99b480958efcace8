package com.zero.you.vip.presenter;

import com.zero.you.vip.activity.ZeroBuyInAggregateActivity;
import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import java.util.List;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

/**
 * Delivers the goods of one popup tab to ZeroBuyInAggregateActivity.
 */
class ZeroBuyGoodsCallback implements j_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final ZeroBuyPresenter presenter;

    ZeroBuyGoodsCallback(ZeroBuyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any response counts as success.
     */
    @Override
    public void a(c_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask, H<RespBean<MultiPlatformGoodsListResp>> response) {
        ((ZeroBuyInAggregateActivity) presenter.getPresenter()).onShopDataLoaded(true, response.a().getData().getList());
    }

    /**
     * Failure hands over a null list, so onShopDataLoaded must accept null.
     */
    @Override
    public void a(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        ((ZeroBuyInAggregateActivity) presenter.getPresenter()).onShopDataLoaded(false, (List) null);
    }
}
