package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

class AppsFlyerCallback3 implements j_2<AppsFlyerBean, RespBean<AppsFlyerResp>> {
  final LoginAppsFlyerPresenter presenter;

  AppsFlyerCallback3(LoginAppsFlyerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void a(c_2<AppsFlyerBean, RespBean<AppsFlyerResp>> requestTask,
      H<RespBean<AppsFlyerResp>> response) {
    // Any response counts as success; the data may be null.
    presenter.getPresenter().onAppsFlyerResult(true, response.a().getData());
  }

  @Override public void a(d_2<RespBean<AppsFlyerResp>> call, Throwable t) {
    // Failure passes null data.
    presenter.getPresenter().onAppsFlyerResult(false, null);
  }
}
