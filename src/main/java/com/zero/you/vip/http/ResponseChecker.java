package com.zero.you.vip.http;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.ApiException;
import app.net.adapter.RetryCallback;

import java.net.HttpURLConnection;

import retrofit2.Response;

/**
 * Checks every response before it reaches the callback. A 401 and a RespBean code other than 0 are
 * handled here before the superclass rules apply.
 */
public class ResponseChecker<ParamT, DataT> extends RetryCallback<ParamT, DataT> {
    // One checker serves one call and its automatic retries; the expired-login screen opens once.
    private boolean expiredShown;

    @Override
    protected <E> void checkResponse(Response<E> response) throws Exception {
        // On a 401 the expired-login screen opens. super.checkResponse and the body check are
        // skipped, and an ApiException is thrown so the call is not treated as a success.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (!expiredShown) {
                expiredShown = true;
                LoginActivity.launchExpired(BcBuyApplication.getAppContext(), true);
            }
            throw new ApiException(response.code(), "Unauthorized");
        } else {
            super.checkResponse(response);
            // Only RespBean bodies are checked; a null body fails instanceof and passes. A null
            // msg is replaced by "Response not success".
            if (response.body() instanceof RespBean) {
                RespBean body = (RespBean) response.body();
                if (body.getCode() != 0) {
                    throw new ApiException(body.getCode(), body.getMsg() == null ? "Response not success" : body.getMsg());
                }
            }
        }
    }
}
