package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

/**
 * Appends a page of goods and advances FiftyShopPresenter's paging state only when data arrives.
 */
class FiftyShopCallback implements j_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final FiftyShopPresenter presenter;

    FiftyShopCallback(FiftyShopPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, k.H<RespBean<MultiPlatformGoodsListResp>> result) {
        // without data the page number is not advanced
        if (result.a().getData() == null) {
            presenter.getPresenter().onGoodsLoaded(false, null);
            return;
        }
        // pageNo goes up once per page with data, so two successful loads add 2.
        presenter.pageNo++;
        // If reading the context fails, the error is printed and cursor keeps its old value. The
        // list still reaches the view.
        try {
            presenter.cursor = result.a().getData().getContext();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        presenter.getPresenter().onGoodsLoaded(true, result.a().getData().getList());
    }

    @Override
    public void a(k.d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable error) {
        presenter.getPresenter().onGoodsLoaded(false, null);
    }

}
