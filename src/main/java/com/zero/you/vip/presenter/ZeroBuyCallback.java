package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.ZeroBuyBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

class ZeroBuyCallback implements j_2<Object, RespBean<ZeroBuyBean>> {
    final ZeroBuyPresenter presenter;

    ZeroBuyCallback(ZeroBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(d_2<RespBean<ZeroBuyBean>> call, Throwable t) {
        // Failure gives updateTabs a null bean, so it must handle null.
        presenter.getPresenter().updateTabs(false, (ZeroBuyBean) null);
    }

    @Override
    public void a(c_2<Object, RespBean<ZeroBuyBean>> requestTask, H<RespBean<ZeroBuyBean>> response) {
        // Any response counts as success, and its data may still be null.
        presenter.getPresenter().updateTabs(true, response.a().getData());
    }
}
