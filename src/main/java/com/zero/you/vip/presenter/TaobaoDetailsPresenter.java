/*
 * Fetches recommended goods for TaobaoDetailsFragment through a GoodsApi proxy, and
 * TaobaoDetailsCallback passes the result back via getPresenter().
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.TaobaoDetailsFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.TbRecommendedReq;

import app.net.adapter.RetryableCall;

public class TaobaoDetailsPresenter extends PresenterHolder<TaobaoDetailsFragment> {

    private GoodsApi api;

    public TaobaoDetailsPresenter(@NonNull TaobaoDetailsFragment fragment) {
        super(fragment);
        // Each presenter builds its own api from the shared default client, with ResponseChecker
        // passed to RetryableCall.createProxy.
        api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadRecommended(long platformGoodsId) {
        TbRecommendedReq req = new TbRecommendedReq();
        // The goods id is sent as a decimal string; for example, 12345 becomes "12345".
        req.setPlatformGoodsId(String.valueOf(platformGoodsId));
        // The request always asks for page 1 with page size 10, and this presenter never requests
        // another page.
        req.setPageNo(1);
        req.setPageSize(10);
        api.getTbRecommendGoods(req).enqueue(new TaobaoDetailsCallback(this));
    }
}
