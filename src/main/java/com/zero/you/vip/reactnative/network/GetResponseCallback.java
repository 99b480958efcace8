/*
 * Turns the outcome of a GET started by RNNetworkManager.nativeGet into one call on the
 * ErrorReporter. A success passes a null error plus the response converted to a map, and a failure
 * passes the error with a null result.
 */
package com.zero.you.vip.reactnative.network;

import com.zero.you.vip.reactnative.base.ErrorReporter;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

class GetResponseCallback implements ResultCallback<Object, ResponseBody> {
    final RNNetworkManager manager;
    final ErrorReporter callback;

    GetResponseCallback(RNNetworkManager manager, ErrorReporter callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestTask<Object, ResponseBody> t, Response<ResponseBody> response) {
        try {
            callback.reportError(null, RNNetworkManager.getResponseRNObject(response));
        } catch (Throwable e) {
            // Reached if building the map or the first report call throws; the reporter is then
            // called again, this time with the error and no result.
            callback.reportError(e, null);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        // Unlike onSuccess, this path tolerates a null reporter, and then nothing is reported.
        if (callback != null) {
            callback.reportError(error, null);
        }
    }
}
