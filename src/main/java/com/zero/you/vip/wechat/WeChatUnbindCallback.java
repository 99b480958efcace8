/*
 * Maps the outcome of an unbind request to AuthListener.onBindResult: "succeed" only when the
 * response body's code is 0, and "fail" for any other body code or a request failure. With a null
 * listener the result is dropped.
 */
package com.zero.you.vip.wechat;

import com.zero.you.vip.bean.WeChatBindingResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class WeChatUnbindCallback implements ResultCallback<Object, RespBean<WeChatBindingResp>> {
    final AuthManager manager;
    final AuthManager.AuthListener listener;

    WeChatUnbindCallback(AuthManager manager, AuthManager.AuthListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<WeChatBindingResp>> requestTask, Response<RespBean<WeChatBindingResp>> response) {
        // The body is read without a null check, so the success path needs a parsed body.
        if (response.body().getCode() == 0) {
            if (listener != null) {
                listener.onBindResult("succeed");
            }
        } else {
            if (listener != null) {
                listener.onBindResult("fail");
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<WeChatBindingResp>> call, Throwable throwable) {
        if (listener != null) {
            listener.onBindResult("fail");
        }
    }
}
