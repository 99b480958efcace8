/*
 * Passes the search layout loaded by TaobaoSearchPresenter.loadSearch on to onSearchResult.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.SearchRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoSearchCallback2 implements ResultCallback<Object, RespBean<SearchRespBean>> {

    final TaobaoSearchPresenter presenter;

    TaobaoSearchCallback2(TaobaoSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<SearchRespBean>> call, Response<RespBean<SearchRespBean>> result) {
        // Success forwards the body's data as is, even when it is null; any failure reports false
        // with null.
        presenter.getPresenter().onSearchResult(true, result.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<SearchRespBean>> call, Throwable error) {
        presenter.getPresenter().onSearchResult(false, null);
    }

}
