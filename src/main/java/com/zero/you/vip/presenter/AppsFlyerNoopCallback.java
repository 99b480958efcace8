package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import k.H;
import k.d_2;

/**
 * Ignores both outcomes, so the main screen's upload is fire-and-forget and a failure reaches
 * nobody.
 */
class AppsFlyerNoopCallback implements ResultCallback<AppsFlyerBean,RespBean<AppsFlyerResp>> {
    final MainPresenter presenter;

    AppsFlyerNoopCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<AppsFlyerBean, RespBean<AppsFlyerResp>> call, H<RespBean<AppsFlyerResp>> response) {

    }

    @Override
    public void onFailure(d_2<RespBean<AppsFlyerResp>> call, Throwable t) {
    }
}
