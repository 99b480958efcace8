/*
 * Forwards a search response to SearchPresenter.handleResult, with the keyword read from the
 * request bean it keeps, the reset flag and this platform's event label. A failed request shows
 * the load error.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TaobaoShopSearchReqBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoSearchCallback implements ResultCallback<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final SearchPresenter presenter;
    /**
     * The whole request is kept, but only getSearch() is read, when the response arrives. Changing
     * the bean before then would change the keyword that gets reported.
     */
    final TaobaoShopSearchReqBean bean;
    final boolean reset;

    TaobaoSearchCallback(SearchPresenter presenter, TaobaoShopSearchReqBean bean, boolean reset) {
        this.presenter = presenter;
        this.bean = bean;
        this.reset = reset;
    }

    @Override
    public void onSuccess(RequestTask<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        presenter.handleResult(bean.getSearch(), response.body().getData(), reset, "淘宝");
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        presenter.showLoadError();
    }
}
