/*
 * Adapts the response to the web cache update request into an UpdateListener call. A network
 * failure is only logged. A response whose body code is 0 passes its data to the listener.
 */
package com.zero.you.vip.webbridge.webcache;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.WebCacheUpdateResp;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class UpdateRequestCallback implements ResultCallback<Object, RespBean<WebCacheUpdateResp>> {
    final WebCacheCore owner;
    final WebCacheCore.UpdateListener successCallback;

    UpdateRequestCallback(WebCacheCore owner, WebCacheCore.UpdateListener successCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
    }

    @Override
    public void onFailure(Call<RespBean<WebCacheUpdateResp>> call, Throwable throwable) {
        LogUtil.error("WebViewCacheCore", throwable.getMessage());
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<WebCacheUpdateResp>> call, Response<RespBean<WebCacheUpdateResp>> response) {
        // A null listener or any non-zero code drops the response silently. The body must be
        // non-null, because getCode is called on it directly.
        if (this.successCallback != null && response.body().getCode() == 0) {
            WebCacheUpdateResp data = response.body().getData();
            this.successCallback.onUpdateResult(data);
        }
    }
}
