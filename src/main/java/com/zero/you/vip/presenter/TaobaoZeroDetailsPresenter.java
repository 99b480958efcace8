/*
 * Fetches recommended goods for TaobaoZeroDetailsFragment through a GoodsApi proxy, and
 * TaobaoZeroDetailsCallback reports the list, or false with null, back via getPresenter().
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.TaobaoZeroDetailsFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.TbRecommendedReq;

import app.net.adapter.RetryableCall;

public class TaobaoZeroDetailsPresenter extends PresenterHolder<TaobaoZeroDetailsFragment> {

    private GoodsApi api;

    public TaobaoZeroDetailsPresenter(@NonNull TaobaoZeroDetailsFragment fragment) {
        super(fragment);
        // The api is built once per presenter from the shared default client, with ResponseChecker
        // passed to RetryableCall.createProxy.
        api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadRecommended(long platformGoodsId) {
        TbRecommendedReq req = new TbRecommendedReq();
        // The goods id is sent as a decimal string; for example, 42 becomes "42".
        req.setPlatformGoodsId(String.valueOf(platformGoodsId));
        // The request always asks for page 1 with page size 10, and this presenter never requests
        // another page.
        req.setPageNo(1);
        req.setPageSize(10);
        api.getTbRecommendGoods(req).enqueue(new TaobaoZeroDetailsCallback(this));
    }
}
