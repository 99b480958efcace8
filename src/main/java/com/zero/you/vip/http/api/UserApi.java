/*
 * Declares the account endpoints: profile reads and updates, third-party account binding,
 * achievements, SMS, ad display status and several login variants. Methods typed with a raw
 * RespBean still let ResponseChecker reject a nonzero code, but their data is not decoded into a
 * specific bean. Each login call and the token refresh decode into UserInfo.
 */
package com.zero.you.vip.http.api;

import com.zero.you.vip.bean.WeChatBindingParams;
import com.zero.you.vip.bean.WeChatBindingResp;
import com.zero.you.vip.bean.WeiXinLoginParams;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;
import com.zero.you.vip.net.bean.AchievementUpdateReq;
import com.zero.you.vip.net.bean.AdStatusReq;
import com.zero.you.vip.net.bean.AdStatusResp;
import com.zero.you.vip.net.bean.AppsFlyerBean;
import com.zero.you.vip.net.bean.AppsFlyerResp;
import com.zero.you.vip.net.bean.BindTaobaoReqBean;
import com.zero.you.vip.net.bean.LoginAttrReqBean;
import com.zero.you.vip.net.bean.LoginByPVSReqBean;
import com.zero.you.vip.net.bean.LoginByPhoneReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.SendSmsReqBean;
import com.zero.you.vip.net.bean.TbAuthResp;
import com.zero.you.vip.net.bean.TokenBean;
import com.zero.you.vip.net.bean.UpdatePropReq;
import com.zero.you.vip.net.bean.UpdatePropResp;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RetryableCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {
    @POST("bc/v1/user/update")
    RetryableCall<UserInfo.MyInformationBean, RespBean> updateUser(@Body UserInfo.MyInformationBean beanReq);

    /**
     * The path spells User with a capital U, unlike bc/v1/user/update, and Retrofit sends it
     * exactly as written; unbindTaobao does the same.
     */
    @POST("bc/v1/User/bindingTaobao")
    RetryableCall<BindTaobaoReqBean, RespBean> bindTaobao(@Body BindTaobaoReqBean reqBean);

    @POST("bc/sale/bcss/v1/taobao/auth")
    RetryableCall<BindTaobaoReqBean, RespBean<TbAuthResp>> authTaobao(@Body BindTaobaoReqBean reqBean);

    /**
     * Same path and types as GoodsApi.getAchievementInfo.
     */
    @GET("bc/v1/user/getAchievementInfo")
    RetryableCall<Object, RespBean<AchievementInfoRespBean>> getAchievementInfo();

    /**
     * The leading slash resolves from the host root, bypassing any path segment in the base URL.
     */
    @POST("/bc/v1/userAchievement/complete")
    RetryableCall<AchievementUpdateReq, RespBean> completeAchievement(@Body AchievementUpdateReq reqBean);

    @GET("bc/v1/user/info")
    RetryableCall<Object, RespBean<UserInfo>> getUserInfo();

    @POST("bc/v1/User/unbindTaobao")
    RetryableCall<TokenBean, RespBean> unbindTaobao(@Body TokenBean tokenBean);

    @POST("bc/v1/sms/send")
    RetryableCall<SendSmsReqBean, RespBean> sendSms(@Body SendSmsReqBean reqBean);

    @POST("bc/v1/user/updateProperty")
    RetryableCall<UpdatePropReq, RespBean<UpdatePropResp>> updateProperty(@Body UpdatePropReq reqBean);

    @POST("bc/page/bcsp/v1/ad/getAdShowStatus")
    RetryableCall<AdStatusReq, RespBean<AdStatusResp>> getAdShowStatus(@Body AdStatusReq reqBean);

    /**
     * The v2 path; loginByPvs below posts the same bean to v3 and decodes the same UserInfo.
     */
    @POST("bc/v2/user/loginByPVS")
    RetryableCall<LoginByPVSReqBean, RespBean<UserInfo>> loginByPvsV2(@Body LoginByPVSReqBean reqBean);

    @POST("bc/v3/user/loginByPVS")
    RetryableCall<LoginByPVSReqBean, RespBean<UserInfo>> loginByPvs(@Body LoginByPVSReqBean reqBean);

    /**
     * The v2 path; loginByWxV3 takes the same parameters on v3.
     */
    @POST("bc/v2/user/loginByWx")
    RetryableCall<WeiXinLoginParams, RespBean<UserInfo>> loginByWx(@Body WeiXinLoginParams reqBean);

    @POST("bc/v3/user/loginByWx")
    RetryableCall<WeiXinLoginParams, RespBean<UserInfo>> loginByWxV3(@Body WeiXinLoginParams reqBean);

    //手机号登录
    @POST("bc/v2/user/login")
    RetryableCall<LoginByPhoneReqBean, RespBean<UserInfo>> loginByPhone(@Body LoginByPhoneReqBean reqBean);

    /**
     * The v3 counterpart of loginByPhone, with identical request and result types.
     */
    @POST("bc/v3/user/login")
    RetryableCall<LoginByPhoneReqBean, RespBean<UserInfo>> loginByPhoneV3(@Body LoginByPhoneReqBean reqBean);


    /**
     * Returns a full UserInfo, like the login calls, rather than a bare token.
     */
    @POST("bc/v2/user/refreshToken")
    RetryableCall<LoginAttrReqBean, RespBean<UserInfo>> refreshToken(@Body LoginAttrReqBean reqBean);

    //更新AppsFlyer实例ID
    @POST("bc/v2/user/updateUserInstance")
    RetryableCall<AppsFlyerBean, RespBean<AppsFlyerResp>> updateInstance(@Body AppsFlyerBean reqBean);


    @POST("bc/v1/user/wx/bind")
    RetryableCall<WeChatBindingParams, RespBean<WeChatBindingResp>> bindWeChat(@Body WeChatBindingParams reqBean);

    @POST("bc/v1/user/wx/unbind")
    RetryableCall<Object, RespBean<WeChatBindingResp>> unbindWeChat();


}
