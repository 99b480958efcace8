/*
 * Forwards the fifty-shop tab data from getFiftyReward to the view's onTabsLoaded. It does so only
 * when the response body reports code 0. A failure passes null instead.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.FiftyShopRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class FiftyShopDataCallback implements ResultCallback<Object, RespBean<FiftyShopRespBean>> {
    final FiftyShopPresenter presenter;

    FiftyShopDataCallback(FiftyShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<FiftyShopRespBean>> requestTask, Response<RespBean<FiftyShopRespBean>> response) {
        // Only code 0 reaches the view. For any other code, for example 1, nothing is called, so
        // the view gets no signal at all for that response.
        if (response != null && response.body().getCode() == 0) {
            presenter.getPresenter().onTabsLoaded(response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<RespBean<FiftyShopRespBean>> call, Throwable t) {
        // The cast picks the FiftyShopRespBean overload of onTabsLoaded for the null argument.
        presenter.getPresenter().onTabsLoaded((FiftyShopRespBean) null);
    }
}
