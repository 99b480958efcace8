/*
 * Retrofit service used by RNNetworkManager. Each method takes a full request URL through @Url,
 * which replaces the service's base URL, plus a header map, and returns a call that the caller
 * enqueues with a ResultCallback.
 */
package com.zero.you.vip.reactnative.network;

import app.net.adapter.RetryableCall;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface HttpApi {

    @GET
    RetryableCall<Object, ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    RetryableCall<Object, ResponseBody> post(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

}
