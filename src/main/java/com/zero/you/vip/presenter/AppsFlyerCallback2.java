package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

/**
 * Passes the AppsFlyer response data to the login view.
 */
class AppsFlyerCallback2 implements j_2<AppsFlyerBean, RespBean<AppsFlyerResp>> {

    final SubLoginPresenter presenter;

    AppsFlyerCallback2(SubLoginPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<AppsFlyerBean, RespBean<AppsFlyerResp>> call, k.H<RespBean<AppsFlyerResp>> result) {
        // getData() is passed unchecked. On failure the view gets false and null.
        presenter.getPresenter().onAppsFlyerResult(true, result.a().getData());
    }

    @Override
    public void a(k.d_2<RespBean<AppsFlyerResp>> call, Throwable error) {
        presenter.getPresenter().onAppsFlyerResult(false, null);
    }

}
