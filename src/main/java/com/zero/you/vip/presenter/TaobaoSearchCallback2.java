package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.SearchRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

/**
 * Passes the search layout response to TaobaoSearchPresenter's view.
 */
class TaobaoSearchCallback2 implements j_2<Object, RespBean<SearchRespBean>> {

    final TaobaoSearchPresenter presenter;

    TaobaoSearchCallback2(TaobaoSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(c_2<Object, RespBean<SearchRespBean>> call, k.H<RespBean<SearchRespBean>> result) {
        // getData() is not checked, so the view must handle true arriving with null data.
        presenter.getPresenter().onSearchResult(true, result.a().getData());
    }

    @Override
    public void a(k.d_2<RespBean<SearchRespBean>> call, Throwable error) {
        presenter.getPresenter().onSearchResult(false, null);
    }

}
