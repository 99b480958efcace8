/*
 * Unwraps the update-check HTTP response and forwards its payload to the listener. Only a body
 * with code 0 is forwarded. A failed call is only logged, so no download starts.
 */
package com.zero.you.vip.reactnative.base.update;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.net.bean.ReactNativeUpdateResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class UpdateResponseCallback implements ResultCallback<Object, RespBean<ReactNativeUpdateResp>> {

    final ReactNativeUpdater updater;
    final ReactNativeUpdater.UpdateListener listener;

    UpdateResponseCallback(ReactNativeUpdater updater,ReactNativeUpdater.UpdateListener listener) {
        this.updater = updater;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<ReactNativeUpdateResp>> call, Response<RespBean<ReactNativeUpdateResp>> response) {
        // With a null listener the response is dropped. A code-0 body with null data still reaches
        // the listener, and UpdateCheckCallback ignores it.
        if (listener != null) {
            if(response.body().getCode() == 0){
                ReactNativeUpdateResp info = response.body().getData();
                listener.onUpdate(info);
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<ReactNativeUpdateResp>> call, Throwable throwable) {
        LogUtil.error("RNUpdateHelper", throwable.getMessage());
    }
}
