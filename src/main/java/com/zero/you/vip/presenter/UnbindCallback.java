/*
 * Reports an unbind request's outcome to the UnbindPresenter's view. A success passes true with no
 * message, and a failure passes false with the Throwable's message.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TokenBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class UnbindCallback implements ResultCallback<TokenBean, RespBean> {
    final UnbindPresenter presenter;

    UnbindCallback(UnbindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<TokenBean, RespBean> requestTask, Response<RespBean> response) {
        // The response body is not inspected. Any call that reaches onSuccess is reported as a
        // successful unbind.
        presenter.getPresenter().onUnbindResult(true, null);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable t) {
        // getMessage can return null, so the view may get false with a null message.
        presenter.getPresenter().onUnbindResult(false, t.getMessage());
    }
}
