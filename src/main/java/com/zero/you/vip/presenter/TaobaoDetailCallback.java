/*
 * Completes GoodsDetailsPresenter.loadTaobaoDetail. Every outcome first dismisses the loading
 * state that the call showed. The view then gets the details, the invalid-goods dialog for
 * ApiException code 50001, or a failure with the error's message.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import app.net.adapter.ApiException;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoDetailCallback implements ResultCallback<Object, RespBean<TaobaoDetailsBean>> {
    final GoodsDetailsPresenter presenter;

    TaobaoDetailCallback(GoodsDetailsPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<TaobaoDetailsBean>> call, Response<RespBean<TaobaoDetailsBean>> result) {
        presenter.getPresenter().dismissLoading();
        // Unlike the Pdd and goods detail callbacks, this one passes null data through as success.
        presenter.getPresenter().showTaobaoDetails(true, result.body().getData(), null);
    }

    @Override
    public void onFailure(Call<RespBean<TaobaoDetailsBean>> call, Throwable error) {
        presenter.getPresenter().dismissLoading();
        if (error instanceof ApiException && ((ApiException) error).code() == 50001) {
            presenter.getPresenter().showInvalidGoodsDialog();
            return;
        }
        // The message can be null, because Throwable.getMessage returns null for errors created
        // without one.
        presenter.getPresenter().showTaobaoDetails(false, null, error.getMessage());
    }
}
