package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TokenBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

/**
 * Reports the unbind outcome to the view.
 */
class UnbindCallback implements j_2<TokenBean, RespBean> {
    final UnbindPresenter presenter;

    UnbindCallback(UnbindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(c_2<TokenBean, RespBean> requestTask, H<RespBean> response) {
        // Any response counts as success here; the body is not read.
        presenter.getPresenter().onUnbindResult(true, null);
    }

    @Override
    public void a(d_2<RespBean> call, Throwable t) {
        // The message comes from the throwable and may be null.
        presenter.getPresenter().onUnbindResult(false, t.getMessage());
    }
}
