/*
 * Adds an Auth-Token header to each outgoing OkHttp request, using the current token from
 * UserManager, then continues the chain.
 */
package com.zero.you.vip.http.interceptor;

import com.zero.you.vip.ad.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor2 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every call, so a changed token applies to the next request.
        String token= UserManager.getInstance().getToken();
        Request authorisedRequest=chain.request().newBuilder()
                .addHeader("Auth-Token",token)
                .build();
        return chain.proceed(authorisedRequest);
    }
}
