/*
 * Passes the zero-buy layout response to the ZeroBuyPresenter's view through updateTabs. A success
 * sends true with the response data, and a failure sends false with null.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.ZeroBuyBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class ZeroBuyCallback implements ResultCallback<Object, RespBean<ZeroBuyBean>> {
    final ZeroBuyPresenter presenter;

    ZeroBuyCallback(ZeroBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<RespBean<ZeroBuyBean>> call, Throwable t) {
        // The cast picks the ZeroBuyBean overload of updateTabs for the null argument.
        presenter.getPresenter().updateTabs(false, (ZeroBuyBean) null);
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<ZeroBuyBean>> requestTask, Response<RespBean<ZeroBuyBean>> response) {
        // The data is forwarded without a check, so null data arrives with the true flag.
        presenter.getPresenter().updateTabs(true, response.body().getData());
    }
}
