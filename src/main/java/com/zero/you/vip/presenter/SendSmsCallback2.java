/*
 * Reports the result of sending an SMS to SubLoginPresenter's view. Both outcomes carry the phone
 * number given at construction, so the view knows which number the result belongs to.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.SendSmsReqBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class SendSmsCallback2 implements ResultCallback<SendSmsReqBean, RespBean> {

    final SubLoginPresenter presenter;
    final String phone;

    SendSmsCallback2(SubLoginPresenter pst, String phone) {
        presenter = pst;
        this.phone = phone;
    }

    @Override
    public void onSuccess(RequestTask<SendSmsReqBean, RespBean> call, Response<RespBean> result) {
        // Success passes a null error, and failure passes the Throwable unchanged.
        presenter.getPresenter().onSmsResult(phone, true, null);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable error) {
        presenter.getPresenter().onSmsResult(phone, false, error);
    }

}
