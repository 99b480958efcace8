/*
 * Declares the goods, search, detail, layout and flash-sale endpoints as Retrofit methods. Each
 * returns a RetryableCall typed by a parameter type and the RespBean wrapper around the decoded
 * data. Services built by RetrofitClient.createService run each response through ResponseChecker,
 * which throws an ApiException on a 401 or on a RespBean whose code is not 0. Relative paths
 * resolve under the client's base URL, and a path with a leading slash resolves from the host
 * root.
 */
package com.zero.you.vip.http.api;

import com.zero.you.vip.bean.CpsOrderRespon;
import com.zero.you.vip.bean.FiftyShopRespBean;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.bean.MultiPlatformGoodsListRespV2;
import com.zero.you.vip.bean.NetEarningBean;
import com.zero.you.vip.bean.OneYuanGoBean;
import com.zero.you.vip.bean.PDDBean;
import com.zero.you.vip.bean.SearchRespBean;
import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.bean.TurnTableReward;
import com.zero.you.vip.bean.ZeroBuyBean;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;
import com.zero.you.vip.net.bean.GenResourceUrlReq;
import com.zero.you.vip.net.bean.GenResourceUrlResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.HomeDataRespBean;
import com.zero.you.vip.net.bean.MultiPlatformGoodsReq;
import com.zero.you.vip.net.bean.OrderReqBean;
import com.zero.you.vip.net.bean.PddDetailReqBean;
import com.zero.you.vip.net.bean.PddDetailRespBean;
import com.zero.you.vip.net.bean.PddShopSearchReqBean;
import com.zero.you.vip.net.bean.QuerySeckillRespBean;
import com.zero.you.vip.net.bean.RecommendedGoodsReqBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.ShoppingRightIndexBean;
import com.zero.you.vip.net.bean.SpikeReqBean;
import com.zero.you.vip.net.bean.SpikeRespBean;
import com.zero.you.vip.net.bean.TBDetailReqBean;
import com.zero.you.vip.net.bean.TaobaoShopSearchReqBean;
import com.zero.you.vip.net.bean.TbRecommendedReq;
import com.zero.you.vip.net.bean.TklSearchReqBean;
import com.zero.you.vip.net.bean.jd.GoodsReq;
import com.zero.you.vip.net.bean.jd.GoodsResp;
import com.zero.you.vip.net.bean.jd.JdShopSearchReqBean;
import com.zero.you.vip.net.bean.jd.JdShopSearchRespBean;

import app.net.adapter.RetryableCall;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Three methods post to the same goods/search path and differ only in the request bean that Gson
 * serializes as the JSON body.
 */
public interface GoodsApi {

    /**
     * The body bean is written as JSON by the Gson converter that RetrofitClient sets up.
     */
    @POST("bc/page/bcsp/v1/goods/getGoodsList")
    RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> getGoodsList(
            @Body GoodsListReqBean reqBean
    );

    /**
     * Answers with GoodsResp rather than the shared MultiPlatformGoods that getGoodsDetail
     * returns.
     */
    @POST("bc/v1/jd/getGoodsDetail")
    RetryableCall<GoodsReq, RespBean<GoodsResp>> getJdGoodsDetail(@Body GoodsReq reqBean);

    @POST("bc/page/bcsp/v1/goods/search")
    RetryableCall<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> searchTaobaoGoods(
            @Body TaobaoShopSearchReqBean reqBean);

    /**
     * Uses a v2 path, while the other detail calls in this interface use v1.
     */
    @POST("bc/v2/taobao/getGoodsDetail")
    RetryableCall<Object, RespBean<TaobaoDetailsBean>> getTaobaoGoodsDetail(@Body TBDetailReqBean reqBean);

    @POST("bc/page/bcsp/v1/goods/generateUrl")
    RetryableCall<GenResourceUrlReq, RespBean<GenResourceUrlResp>> generateUrl(@Body GenResourceUrlReq reqBean);

    /**
     * Shared detail endpoint; searchTkl decodes into the same MultiPlatformGoods type.
     */
    @POST("bc/page/bcsp/v1/goods/getGoodsDetail")
    RetryableCall<Object, RespBean<MultiPlatformGoods>> getGoodsDetail(@Body MultiPlatformGoodsReq reqBean);

    /**
     * Returns JdShopSearchRespBean; searchGoodsByJd below sends the same request bean to the
     * shared search path and gets MultiPlatformGoodsListResp instead.
     */
    @POST("bc/v1/jd/search")
    RetryableCall<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> searchJdGoods(@Body JdShopSearchReqBean reqBean);

    @POST("bc/page/bcsp/v1/goods/search")
    RetryableCall<JdShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> searchGoodsByJd(@Body JdShopSearchReqBean reqBean);

    @POST("bc/v1/pdd/search")
    RetryableCall<PddShopSearchReqBean, RespBean<PDDBean>> searchPddGoods(@Body PddShopSearchReqBean reqBean);

    @POST("bc/v1/pdd/getGoodsDetail")
    RetryableCall<PddDetailReqBean, RespBean<PddDetailRespBean>> getPddGoodsDetail(@Body PddDetailReqBean reqBean);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null userId requests the
     * path with no query string.
     */
    @GET("bc/v1/pageService/bcsp/v1/layout/zeroBuy")
    RetryableCall<Object, RespBean<ZeroBuyBean>> getZeroBuyLayout(@Query("userId") String userId);

    @GET("bc/v1/pageService/bcsp/v1/layout/index")
    RetryableCall<Object, RespBean<HomeDataRespBean>> getHomeData();

    @POST("bc/v1/activity/seckill")
    RetryableCall<SpikeReqBean, RespBean<SpikeRespBean>> seckill(@Body SpikeReqBean reqBean);

    /**
     * All three values are strings, so callers convert numbers themselves, for example
     * String.valueOf(3) gives queryCount=3; any null value is dropped from the URL.
     */
    @GET("bc/v1/activity/querySeckillResult")
    RetryableCall<Object, RespBean<QuerySeckillRespBean>> querySeckillResult(@Query("activityId") String activityId,
                                                                             @Query("secKillNo") String secKillNo,
                                                                             @Query("queryCount") String queryCount);

    @POST("bc/webEarn/api/lucky/reward")
    RetryableCall<Object, RespBean<List<TurnTableReward>>> getLuckyReward();

    @GET("bc/v1/layout/privilege/shopping")
    RetryableCall<Object, RespBean<ShoppingRightIndexBean>> getShoppingRightIndex();

    /**
     * Takes the same request bean as getGoodsList but decodes into MultiPlatformGoodsListRespV2.
     */
    @POST("bc/page/bcsp/v2/goods/getGoodsList")
    RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListRespV2>> getGoodsListV2(@Body GoodsListReqBean reqBean);

    @GET("bc/page/bcsp/v1/layout/fiftyReward")
    RetryableCall<Object, RespBean<FiftyShopRespBean>> getFiftyReward();

    @GET("bc/page/bcsp/v1/layout/goodsSearch")
    RetryableCall<Object, RespBean<SearchRespBean>> getGoodsSearchLayout();

    @POST("bc/page/bcsp/v1/goods/search")
    RetryableCall<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> searchTaobaoGoodsByPdd(@Body PddShopSearchReqBean reqBean);

    /**
     * The page value is URL-encoded into the path, so "a/b" becomes layout/a%2Fb, and every page
     * name decodes into NetEarningBean.
     */
    @GET("bc/v1/pageService/bcsp/v1/layout/{page}")
    RetryableCall<Object, RespBean<NetEarningBean>> getNetEarningLayout(@Path("page") String page, @Query("userId") String userId);

    /**
     * The leading slash makes Retrofit resolve this from the host root, so if the base URL has a
     * path such as api/, that segment is left out of this request.
     */
    @GET("/bc/page/bcsp/v1/layout/oneYuanGo")
    RetryableCall<Object, RespBean<OneYuanGoBean>> getOneYuanGo();

    //获取淘宝推荐商品
    @POST("bc/page/bcsp/v1/goods/getTbRecommendGoods")
    RetryableCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> getTbRecommendGoods(
            @Body TbRecommendedReq reqBean
    );

    ///会员行为订单，路径  /bc/v1/cpsOrder/list


    @POST("bc/v1/cpsOrder/list")
    RetryableCall<OrderReqBean, RespBean<CpsOrderRespon>> listCpsOrder(@Body OrderReqBean reqBean);

    //会员成就  /bc/v1/user/getAchievementInfo
    @GET("bc/v1/user/getAchievementInfo")
    RetryableCall<Object, RespBean<AchievementInfoRespBean>> getAchievementInfo();

    //淘口令识别接口，路径/bc/page/bcsp/v1/goods/searchTkl
    @POST("bc/page/bcsp/v1/goods/searchTkl")
    RetryableCall<TklSearchReqBean, RespBean<MultiPlatformGoods>> searchTkl(@Body TklSearchReqBean reqBean);


}
