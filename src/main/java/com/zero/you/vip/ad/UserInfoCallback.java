package com.zero.you.vip.ad;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RequestCallback;
import app.net.adapter.RequestTask;

import http.CallbackFailure;
import http.HttpResponse;

class UserInfoCallback implements RequestCallback<Object, RespBean<UserInfo>> {
    final UserManager manager;
    final UserManager.UserCallback callback;

    UserInfoCallback(UserManager userManager, UserManager.UserCallback call) {
        this.manager = userManager;
        this.callback = call;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<UserInfo>> task, HttpResponse<RespBean<UserInfo>> response) {
        // The user is stored on the manager before the caller's callback runs.
        manager.onUserLoaded(response.getBody().getData());
        if (callback != null) {
            callback.onResult(true, response.getBody().getData(), null);
        }
    }

    @Override
    public void onFailure(CallbackFailure<RespBean<UserInfo>> call, Throwable e) {
        // Failure sends no data and passes the throwable's message, which may be null.
        if (callback != null) {
            callback.onResult(false, null, e.getMessage());
        }
    }
}
