package com.zero.you.vip.presenter;

import com.zero.you.vip.ad.MarketingManager;
import com.zero.you.vip.net.bean.LoginByPVSReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

/**
 * Reports the PVS login result to analytics, the view and the marketing flag, in that order.
 */
class LoginPvsCallback implements j_2<LoginByPVSReqBean, RespBean<UserInfo>> {

    final SubLoginPresenter presenter;

    LoginPvsCallback(SubLoginPresenter pst) {
        presenter = pst;
    }

    @Override
    public void a(c_2<LoginByPVSReqBean, RespBean<UserInfo>> call, k.H<RespBean<UserInfo>> result) {
        // The "PVS" flag is set after onLoginResult, so during that call it still holds its
        // previous value.
        com.ralradex.analytics.a.a_2.g_2.d(true);
        presenter.getPresenter().onLoginResult(true, result.a().getData(), null);
        MarketingManager.getInstance().setFlag("PVS", true);
    }

    @Override
    public void a(k.d_2<RespBean<UserInfo>> call, Throwable error) {
        // A failure records false in analytics and in the "PVS" flag.
        com.ralradex.analytics.a.a_2.g_2.d(false);
        presenter.getPresenter().onLoginResult(false, null, error.getMessage());
        MarketingManager.getInstance().setFlag("PVS", false);
    }

}
