/*
 * Serves TaobaoSpikeDetailsFragment through one GoodsApi proxy built on the default client with
 * ResponseChecker. loadRecommended fetches recommended goods, loadSpike submits a seckill request,
 * and querySeckill asks for its result. Each method has its own callback, and each callback
 * reports to the fragment via getPresenter().
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.TaobaoSpikeDetailsFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.QuerySeckillReqBean;
import com.zero.you.vip.net.bean.SpikeReqBean;
import com.zero.you.vip.net.bean.TbRecommendedReq;

import app.net.adapter.RetryableCall;

public class TaobaoSpikeDetailsPresenter extends PresenterHolder<TaobaoSpikeDetailsFragment> {

    private GoodsApi api;

    public TaobaoSpikeDetailsPresenter(@NonNull TaobaoSpikeDetailsFragment fragment) {
        super(fragment);
        api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadRecommended(long goodsId) {
        TbRecommendedReq req = new TbRecommendedReq();
        // The id is sent as a decimal string for page 1 with page size 10; for example, 987
        // becomes "987".
        req.setPlatformGoodsId(String.valueOf(goodsId));
        req.setPageNo(1);
        req.setPageSize(10);
        api.getTbRecommendGoods(req).enqueue(new TaobaoSpikeDetailsCallback(this));
    }

    public void loadSpike(String itemId, String activityId) {
        SpikeReqBean req = new SpikeReqBean();
        req.setUserId(itemId);
        // A null activityId leaves the field unset instead of setting it to null.
        if (activityId != null) {
            req.setActivityId(activityId);
        }
        // SpikeCallback hands the whole body to the fragment on success, or null on any failure.
        api.seckill(req).enqueue(new SpikeCallback(this));
    }

    public void querySeckill(String secKillNo, String activityId, String querySeckillTimes) {
        QuerySeckillReqBean req = new QuerySeckillReqBean();
        req.setActivityId(activityId);
        req.setQueryCount(querySeckillTimes);
        req.setSecKillNo(secKillNo);
        // activityId, secKillNo and querySeckillTimes go straight to querySeckillResult.
        // SeckillQueryCallback then reports the body's code, or an ApiException code, to the
        // fragment.
        api.querySeckillResult(activityId, secKillNo, querySeckillTimes).enqueue(new SeckillQueryCallback(this));
    }
}
