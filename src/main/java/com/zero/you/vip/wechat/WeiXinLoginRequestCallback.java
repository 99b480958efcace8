/*
 * Maps the server's response to a WeChat login to WxLoginListener.onResult. A body code of 0 gives
 * success with the returned UserInfo, and any other body code gives failure with "3". A request
 * failure gives the ApiException's message, or "3" for any other throwable.
 */
package com.zero.you.vip.wechat;

import com.zero.you.vip.bean.WeiXinLoginParams;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.ApiException;
import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class WeiXinLoginRequestCallback implements ResultCallback<WeiXinLoginParams, RespBean<UserInfo>> {
    final AuthManager manager;
    final AuthManager.WxLoginListener listener;

    WeiXinLoginRequestCallback(AuthManager manager, AuthManager.WxLoginListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RequestTask<WeiXinLoginParams, RespBean<UserInfo>> requestTask, Response<RespBean<UserInfo>> response) {
        if (response.body().getCode() == 0) {
            if (listener != null) {
                // The user info comes from the response body's data field as received.
                listener.onResult(true, response.body().getData(), null);
            }
        } else {
            if (listener != null) {
                listener.onResult(false, null, "3");
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable throwable) {
        if (listener != null) {
            if (throwable instanceof ApiException) {
                // The bind flow reports an ApiException's code, but login reports its message
                // text.
                listener.onResult(false, null, throwable.getMessage());
            } else {
                listener.onResult(false, null, "3");
            }

        }
    }
}
