/*
 * Handles the reply to BindTbPresenter.bindTaobaoByName. It keeps the uid and nick that were sent,
 * so that on success it can copy them into the cached user info before calling onUnbindResult. On
 * failure it requests an Alibc logout and then passes an error code.
 */
package com.zero.you.vip.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.BindTaobaoReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import app.net.adapter.ApiException;
import retrofit2.Response;
import retrofit2.Call;

class BindTbCallback implements ResultCallback<BindTaobaoReqBean, RespBean> {

    final BindTbPresenter bindPresenter;
    /**
     * These are copies of the values sent in the request, and they are written to the user info
     * only after the server accepts the bind.
     */
    final String tbUid;
    final String tbNick;

    BindTbCallback(BindTbPresenter presenter, String tbUid, String tbNick) {
        bindPresenter = presenter;
        this.tbUid = tbUid;
        this.tbNick = tbNick;
    }

    @Override
    public void onSuccess(RequestTask<BindTaobaoReqBean, RespBean> call, Response<RespBean> result) {
        UserManager.getInstance().getUserInfo().setTbUid(tbUid);
        UserManager.getInstance().getUserInfo().setTbNick(tbNick);
        // Success reports code 0, and by then the user info already holds the new uid and nick.
        bindPresenter.getPresenter().onUnbindResult(true, 0);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable error) {
        // 绑定淘宝账号操作失败
        // 先退出已登录的淘宝账号 再通知绑定接口调用失败
        AlibcLogin.getInstance().logout(new BindTbUidLogoutCallback(this));
        // The view gets the ApiException error code, or -1 for other failures, after logout has been requested.
        bindPresenter.getPresenter().onUnbindResult(false, error instanceof ApiException ? ((ApiException)error).code() : -1);
    }

}
