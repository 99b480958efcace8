/*
 * Hands one platform's search response to SearchPresenter.handleResult, along with the keyword,
 * the reset flag and that platform's event label, and sends any failure to showLoadError. The
 * keyword and reset flag are captured when the search is enqueued because handleResult needs them
 * to set paging and log the search.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.jd.JdShopSearchReqBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class JdSearchCallback implements ResultCallback<JdShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final SearchPresenter presenter;
    final String keyword;
    final boolean reset;

    JdSearchCallback(SearchPresenter presenter, String keyword, boolean reset) {
        this.presenter = presenter;
        this.keyword = keyword;
        this.reset = reset;
    }

    @Override
    public void onSuccess(RequestTask<JdShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        presenter.handleResult(keyword, response.body().getData(), reset, "京东");
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        // The Throwable is ignored, and the user sees only the fixed failure message.
        presenter.showLoadError();
    }
}
