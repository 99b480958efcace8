package com.zero.you.vip.reactnative.base.update;

import com.ralradex.base.common.utils.LogUtil;
import com.zero.you.vip.net.bean.ReactNativeUpdateResp;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import k.H;
import k.d_2;

class UpdateResponseCallback implements ResultCallback<Object, RespBean<ReactNativeUpdateResp>> {

    final ReactNativeUpdater updater;
    final ReactNativeUpdater.UpdateListener listener;

    UpdateResponseCallback(ReactNativeUpdater updater,ReactNativeUpdater.UpdateListener listener) {
        this.updater = updater;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<ReactNativeUpdateResp>> call, H<RespBean<ReactNativeUpdateResp>> response) {
        if (listener != null) {
            if(response.a().getCode() == 0){
                ReactNativeUpdateResp info = response.a().getData();
                listener.onUpdate(info);
            }
        }
    }

    @Override
    public void onFailure(d_2<RespBean<ReactNativeUpdateResp>> call, Throwable throwable) {
        LogUtil.error("RNUpdateHelper", throwable.getMessage());
    }
}
