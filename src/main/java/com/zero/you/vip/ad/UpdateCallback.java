/*
 * Result handler for the package update request. Both paths dismiss the loading dialog first, then
 * pass to AppUpdateHelper.checkUpdate whether the request succeeded, the update data (null on
 * failure), the manual flag and the listener given at construction.
 */
package com.zero.you.vip.ad;

import android.content.Context;

import com.zero.you.vip.bean.PkgUpdateBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.widget.LoadingDialog;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

final class UpdateCallback implements ResultCallback<Object, RespBean<PkgUpdateBean>> {
    final LoadingDialog dialog;
    final Context context;
    /**
     * Stored unchanged and handed to checkUpdate on both the success and the failure path.
     */
    final boolean manual;

    final AppUpdateHelper.UpdateStateListener listener;

    UpdateCallback(LoadingDialog dialog, Context context, boolean manual, AppUpdateHelper.UpdateStateListener listener) {
        this.dialog = dialog;
        this.context = context;
        this.manual = manual;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<PkgUpdateBean>> requestTask, Response<RespBean<PkgUpdateBean>> httpResponse) {
        dialog.dismiss();
        AppUpdateHelper.checkUpdate(context, true, httpResponse.body().getData(), manual, listener, null);
    }

    @Override
    public void onFailure(Call<RespBean<PkgUpdateBean>> callbackFailure, Throwable throwable) {
        dialog.dismiss();
        AppUpdateHelper.checkUpdate(context, false, null, manual, listener, null);
    }
}
