/*
 * Loads goods details for NewBaseGoodsDetailsActivity from three sources through one GoodsApi
 * proxy. Each load method builds its request bean and enqueues it with its own callback:
 * PddDetailCallback, GoodsDetailCallback or TaobaoDetailCallback. Each callback reports back to
 * the activity via getPresenter().
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.activity.NewBaseGoodsDetailsActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.PddDetailReqBean;
import com.zero.you.vip.net.bean.TBDetailReqBean;
import com.zero.you.vip.net.bean.jd.GoodsReq;

import app.net.adapter.RetryableCall;

public class GoodsDetailsPresenter extends PresenterHolder<NewBaseGoodsDetailsActivity> {

    private GoodsApi api;

    public GoodsDetailsPresenter(@NonNull NewBaseGoodsDetailsActivity activity) {
        super(activity);
        api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadPddDetail(long platformGoodsId) {
        PddDetailReqBean req = new PddDetailReqBean();
        // The id is sent as the request's goods_id; PddDetailCallback turns ApiException code
        // 50001 into the invalid-goods dialog.
        req.setGoods_id(platformGoodsId);
        api.getPddGoodsDetail(req).enqueue(new PddDetailCallback(this));
    }

    public void loadGoods(String skuIds) {
        GoodsReq goodsReq = new GoodsReq();
        goodsReq.setSkuIds(skuIds);
        api.getJdGoodsDetail(goodsReq).enqueue(new GoodsDetailCallback(this));
    }

    public void loadTaobaoDetail(String itemId, String... activityId) {
        // Only this path shows a loading state, and TaobaoDetailCallback dismisses it on every
        // outcome.
        getPresenter().showLoading();
        TBDetailReqBean req = new TBDetailReqBean();
        req.setItem_id(itemId);
        if (activityId != null && activityId.length != 0) {
            for (String id: activityId
            ) {
                // setActivityId is called once per id, in order; for ids a then b it receives a
                // then b. With no ids, or a null array, it is never called.
                req.setActivityId(id);
            }
        }
        api.getTaobaoGoodsDetail(req).enqueue(new TaobaoDetailCallback(this));
    }
}
