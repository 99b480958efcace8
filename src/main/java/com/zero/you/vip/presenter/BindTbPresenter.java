/*
 * Sends Taobao bind requests for BindTbDialogActivity through one UserApi proxy. bindTaobao copies
 * session fields from an AlibcLogin into a request for authTaobao, and BindTaobaoCallback answers
 * it. bindTaobaoByName sends only the uid and nick to bindTaobao, and BindTbCallback answers it.
 * Results reach the activity via getPresenter().
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.net.bean.BindTaobaoReqBean;

import app.net.adapter.RetryableCall;

public class BindTbPresenter extends PresenterHolder<BindTbDialogActivity> {

    private UserApi api;

    public BindTbPresenter(@NonNull BindTbDialogActivity activity) {
        super(activity);
        api = RetryableCall.createProxy(UserApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void bindTaobao(String taobaoId, AlibcLogin alibcLogin) {
        BindTaobaoReqBean req = new BindTaobaoReqBean();
        req.setTb_uid(taobaoId);
        // Each field is read from alibcLogin.getSession() when bindTaobao runs, so the request
        // reflects the session at that moment.
        req.setTb_nick(alibcLogin.getSession().nick);
        req.setAvatarUrl(alibcLogin.getSession().avatarUrl);
        req.setOpenId(alibcLogin.getSession().openId);
        req.setOpenSid(alibcLogin.getSession().openSid);
        req.setTopAccessToken(alibcLogin.getSession().topAccessToken);
        req.setTopAuthCode(alibcLogin.getSession().topAuthCode);

        api.authTaobao(req).enqueue(new BindTaobaoCallback(this));
    }

    public void bindTaobaoByName(String tbUid, String tbNick) {
        BindTaobaoReqBean req = new BindTaobaoReqBean();
        req.setTb_uid(tbUid);
        req.setTb_nick(tbNick);
        // The callback keeps tbUid and tbNick so it can store them in the user info once the
        // server confirms the bind.
        api.bindTaobao(req).enqueue(new BindTbCallback(this, tbUid, tbNick));
    }

}
