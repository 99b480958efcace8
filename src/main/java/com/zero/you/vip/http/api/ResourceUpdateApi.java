/*
 * Declares the endpoints for package updates, React Native and web resource updates, online
 * parameters and ad priority. Every method uses Object as its parameter type. Paths carry no bc/
 * prefix and resolve directly under whatever base URL the service is created with.
 */
package com.zero.you.vip.http.api;

import com.zero.you.vip.bean.PkgUpdateBean;
import com.zero.you.vip.net.bean.OnlineParamsReqBean;
import com.zero.you.vip.net.bean.OnlineParamsRespBean;
import com.zero.you.vip.net.bean.ReactNativeUpdateReqBean;
import com.zero.you.vip.net.bean.ReactNativeUpdateResp;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.WebCacheUpdateReqBean;
import com.zero.you.vip.net.bean.WebCacheUpdateResp;

import app.net.adapter.RetryableCall;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ResourceUpdateApi {

    @GET("pkgUpdate")
    RetryableCall<Object, RespBean<PkgUpdateBean>> getPkgUpdate();

    @POST("getRnResourceV2")
    RetryableCall<Object, RespBean<ReactNativeUpdateResp>> getRnResource(@Body ReactNativeUpdateReqBean rnResourceRequest);

    @POST("getWebResourceV2")
    RetryableCall<Object, RespBean<WebCacheUpdateResp>> getWebResource(@Body WebCacheUpdateReqBean webResourceRequest);

    @POST("onlineParams")
    RetryableCall<Object, RespBean<OnlineParamsRespBean>> getOnlineParams(@Body OnlineParamsReqBean reqBean);

    /**
     * Gson decodes each map value as an Integer, so a value such as 1.5 or a string fails to
     * parse.
     */
    @GET("ad/priority")
    RetryableCall<Object, RespBean<HashMap<String, Integer>>> getAdPriority();

}
