/*
 * Reports whether an SMS code was sent by calling onCaptchaSent with the phone number captured at
 * request time. On success it passes true and no error, and on failure false with the full
 * Throwable.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.SendSmsReqBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class SendSmsCallback implements ResultCallback<SendSmsReqBean,RespBean> {
    final LoginPresenter presenter;
    final String phone;

    SendSmsCallback(LoginPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSuccess(RequestTask<SendSmsReqBean, RespBean> call, Response<RespBean> response) {
        presenter.getPresenter().onCaptchaSent(phone, true, null);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable t) {
        presenter.getPresenter().onCaptchaSent(phone, false, t);
    }
}
