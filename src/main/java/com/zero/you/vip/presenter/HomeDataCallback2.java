package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.HomeDataRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

class HomeDataCallback2 implements j_2<Object, RespBean<HomeDataRespBean>> {
    final HomePresenter presenter;

    HomeDataCallback2(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(c_2<Object, RespBean<HomeDataRespBean>> requestTask, H<RespBean<HomeDataRespBean>> response) {
        // Loading is dismissed on both paths before the result is handed over.
        presenter.getPresenter().dismissLoading();
        presenter.getPresenter().onTabsLoaded(true, response.a().getData());
    }

    @Override
    public void a(d_2<RespBean<HomeDataRespBean>> call, Throwable t) {
        presenter.getPresenter().dismissLoading();
        presenter.getPresenter().onTabsLoaded(false, null);
    }
}
