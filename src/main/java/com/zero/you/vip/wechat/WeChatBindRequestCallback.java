/*
 * Turns the server's response to a bind request into a string code for AuthListener.onLoginResult.
 * A body code of 0 gives "0". Any other body code, or a failure that is not an ApiException, gives
 * "3". An ApiException gives its numeric code as text.
 */
package com.zero.you.vip.wechat;

import com.zero.you.vip.bean.WeChatBindingParams;
import com.zero.you.vip.bean.WeChatBindingResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.ApiException;
import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class WeChatBindRequestCallback implements ResultCallback<WeChatBindingParams, RespBean<WeChatBindingResp>> {
    final AuthManager manager;
    final AuthManager.AuthListener listener;

    WeChatBindRequestCallback(AuthManager manager, AuthManager.AuthListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RequestTask<WeChatBindingParams, RespBean<WeChatBindingResp>> requestTask, Response<RespBean<WeChatBindingResp>> response) {
        // The body is read without a null check. Example: a body code of 1001 reports "3", not
        // "1001".
        if (response.body().getCode() == 0) {
            if (listener != null) {
                listener.onLoginResult("0");
            }
        } else {
            if (listener != null) {
                listener.onLoginResult("3");
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<WeChatBindingResp>> call, Throwable throwable) {
        if (listener != null) {
            if (throwable instanceof ApiException) {
                // Example: an ApiException with code 401 reports "401".
                listener.onLoginResult((((ApiException) throwable).code()) + "");
            } else {
                listener.onLoginResult("3");
            }

        }
    }
}
