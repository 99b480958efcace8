/*
 * Requests one page of recommended goods for a goods id. The reply goes to TaobaoDetailsCallback2,
 * which reports back to this presenter's fragment. No paging state is kept between calls.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.TaobaoDiscountDetailsFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.TbRecommendedReq;

import app.net.adapter.RetryableCall;

public class TaobaoDiscountPresenter extends PresenterHolder<TaobaoDiscountDetailsFragment> {
    /**
     * The service is proxied through RetryableCall with the default client and ResponseChecker.
     */
    private GoodsApi goodsApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(),
            ResponseChecker.class);

    public TaobaoDiscountPresenter(@NonNull TaobaoDiscountDetailsFragment context) {
        super(context);
    }

    /**
     * The id is sent as a decimal string, for example 987 becomes "987". The page is fixed at 1
     * with size 10, so repeated calls request the same slice.
     */
    public void loadRecommended(long goodsId) {
        TbRecommendedReq req = new TbRecommendedReq();
        req.setPlatformGoodsId(String.valueOf(goodsId));
        req.setPageNo(1);
        req.setPageSize(10);
        goodsApi.getTbRecommendGoods(req).enqueue(new TaobaoDetailsCallback2(this));
    }
}
