/*
 * Completes a user-info request. A successful response hands its data to UserManager.onUserLoaded
 * and then to the optional UserCallback. A failure reports false, no user and the exception's
 * message.
 */
package com.zero.you.vip.ad;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.ResultCallback;
import app.net.adapter.RequestTask;

import retrofit2.Call;
import retrofit2.Response;

class UserInfoCallback implements ResultCallback<Object, RespBean<UserInfo>> {
    final UserManager manager;
    final UserManager.UserCallback callback;

    UserInfoCallback(UserManager userManager, UserManager.UserCallback call) {
        this.manager = userManager;
        this.callback = call;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<UserInfo>> task, Response<RespBean<UserInfo>> response) {
        // The manager receives the data before the callback runs.
        manager.onUserLoaded(response.body().getData());
        if (callback != null) {
            callback.onResult(true, response.body().getData(), null);
        }
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable e) {
        if (callback != null) {
            callback.onResult(false, null, e.getMessage());
        }
    }
}
