/*
 * Ends the home loading state and passes the home tab data to HomeFragment. The tab data comes
 * with true on success, or false with null on failure.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.HomeDataRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class HomeDataCallback2 implements ResultCallback<Object, RespBean<HomeDataRespBean>> {
    final HomePresenter presenter;

    HomeDataCallback2(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<HomeDataRespBean>> requestTask, Response<RespBean<HomeDataRespBean>> response) {
        // The loading indicator is dismissed before the result on both paths. This pairs with the
        // showLoading that HomePresenter.loadHome calls before it sends the request.
        presenter.getPresenter().dismissLoading();
        presenter.getPresenter().onTabsLoaded(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<HomeDataRespBean>> call, Throwable t) {
        presenter.getPresenter().dismissLoading();
        presenter.getPresenter().onTabsLoaded(false, null);
    }
}
