/*
 * Requests a single page of recommended goods for one goods id and routes the reply to
 * FiftyMoneyDetailsCallback. The callback calls back into this presenter's view. The presenter
 * keeps no paging state, so every call asks for the same first page.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.FiftyMoneyShopDetailsFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.TbRecommendedReq;

import app.net.adapter.RetryableCall;

public class FiftyMoneyDetailsPresenter extends PresenterHolder<FiftyMoneyShopDetailsFragment> {
    /**
     * The service is built through RetryableCall.createProxy with the default client and
     * ResponseChecker, rather than through a plain createService as some of the other presenters
     * use.
     */
    private GoodsApi goodsApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(),
            ResponseChecker.class);

    public FiftyMoneyDetailsPresenter(@NonNull FiftyMoneyShopDetailsFragment context) {
        super(context);
    }

    /**
     * The id is sent as its decimal string, so 12345 becomes "12345". The page is fixed at number
     * 1 with size 10, which means repeated calls return the same slice.
     */
    public void loadRecommended(long goodsId) {
        TbRecommendedReq req = new TbRecommendedReq();
        req.setPlatformGoodsId(String.valueOf(goodsId));
        req.setPageNo(1);
        req.setPageSize(10);
        goodsApi.getTbRecommendGoods(req).enqueue(new FiftyMoneyDetailsCallback(this));
    }
}
