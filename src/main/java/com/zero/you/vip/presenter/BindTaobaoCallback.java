/*
 * Handles the reply to BindTbPresenter.bindTaobao. On success it hands the raw Response to
 * onTbAuthResult. On failure it asks Alibc to log out, then reports the error.
 */
package com.zero.you.vip.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.zero.you.vip.net.bean.BindTaobaoReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TbAuthResp;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class BindTaobaoCallback implements ResultCallback<BindTaobaoReqBean, RespBean<TbAuthResp>> {

    final BindTbPresenter presenter;

    BindTaobaoCallback(BindTbPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<BindTaobaoReqBean, RespBean<TbAuthResp>> call, Response<RespBean<TbAuthResp>> result) {
        // The whole Response goes to the view with a null error, so the view reads the body
        // itself.
        presenter.getPresenter().onTbAuthResult(true, result, null);
    }

    @Override
    public void onFailure(Call<RespBean<TbAuthResp>> call, Throwable error) {
        // 绑定淘宝账号操作失败
        // 先退出已登录的淘宝账号 再通知绑定接口调用失败
        AlibcLogin.getInstance().logout(new BindTbFailureLogoutCallback(this));
        presenter.getPresenter().onTbAuthResult(false, null, error);
    }

}
