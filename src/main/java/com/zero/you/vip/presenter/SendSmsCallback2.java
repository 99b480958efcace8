package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.SendSmsReqBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

class SendSmsCallback2 implements j_2<SendSmsReqBean, RespBean> {

    final SubLoginPresenter presenter;
    final String phone;

    /**
     * phone is kept so each result, success or failure, can be matched to the number it was sent
     * to.
     */
    SendSmsCallback2(SubLoginPresenter pst, String phone) {
        presenter = pst;
        this.phone = phone;
    }

    @Override
    public void a(c_2<SendSmsReqBean, RespBean> call, k.H<RespBean> result) {
        presenter.getPresenter().onSendSmsResult(phone, true, null);
    }

    @Override
    public void a(k.d_2<RespBean> call, Throwable error) {
        presenter.getPresenter().onSendSmsResult(phone, false, error);
    }

}
