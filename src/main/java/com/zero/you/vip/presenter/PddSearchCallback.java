/*
 * Forwards a search response to SearchPresenter.handleResult with this platform's event label and
 * with the keyword and reset flag captured when the search was issued. A failed request goes to
 * showLoadError.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TaobaoShopSearchReqBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class PddSearchCallback implements ResultCallback<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final SearchPresenter presenter;
    final String keyword;
    final boolean reset;

    PddSearchCallback(SearchPresenter presenter, String keyword, boolean reset) {
        this.presenter = presenter;
        this.keyword = keyword;
        this.reset = reset;
    }

    @Override
    public void onSuccess(RequestTask<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // A null getData() is handled inside handleResult, which then shows the load error.
        presenter.handleResult(keyword, response.body().getData(), reset, "拼多多");
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        presenter.showLoadError();
    }
}
