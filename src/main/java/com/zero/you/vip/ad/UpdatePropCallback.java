/*
 * Handles the reply to a property-update request made by UpdatePropTask. A reply with data records
 * the server's data version on the user. A non-zero code resends the same request with that
 * version, while code 0 or any failure releases the manager's lock and passes the outcome to the
 * task's own callback. The lock stays held across retries and is released on each final outcome.
 */
package com.zero.you.vip.ad;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UpdatePropReq;
import com.zero.you.vip.net.bean.UpdatePropResp;

import app.net.adapter.ResultCallback;
import app.net.adapter.RequestTask;

import retrofit2.Call;
import retrofit2.Response;

class UpdatePropCallback implements ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> {
    final UpdatePropTask holder;

    UpdatePropCallback(UpdatePropTask holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(RequestTask<UpdatePropReq, RespBean<UpdatePropResp>> task, Response<RespBean<UpdatePropResp>> response) {
        // A missing body or missing data is turned into a failure, so the lock is still released.
        if (response.body() != null && response.body().getData() != null) {
            holder.manager.user.setDataVer(response.body().getData().getDataVer());
            if (response.body().getCode() != 0) {
                // reset dataVer;
                UpdatePropReq param = task.getParam();
                // The request is resent carrying the version just taken from the reply, replacing
                // the one it was first sent with.
                param.setDataVer(String.valueOf(holder.manager.user.getDataVer()));
                task.withParam(param);

                // The lock is not released here; it stays held until the retried request finishes.
                task.retry();
            } else {
                // Released before the task's callback runs.
                holder.manager.lock.release();
                ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> resultCallback = holder.callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(task, response);
                }
            }
        } else {
            onFailure(task.getCall(), new RuntimeException("data is null"));
        }
    }

    @Override
    public void onFailure(Call<RespBean<UpdatePropResp>> call, Throwable e) {
        holder.manager.lock.release();

        ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> resultCallback = holder.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(call, e);
        }
    }
}
