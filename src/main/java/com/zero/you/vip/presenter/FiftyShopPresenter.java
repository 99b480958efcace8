/*
 * Loads the fifty-shop tab layout and pages of goods for a tab, each through its own callback.
 * pageNo and cursor are package-private, so a callback in this package can advance them between
 * calls to loadGoods.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.activity.FiftyShopInAggregateActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.GoodsListReqBean;

import app.net.adapter.RetryableCall;

public class FiftyShopPresenter extends PresenterHolder<FiftyShopInAggregateActivity> {
    /**
     * Starts at 1. While it stays 1, loadGoods sends no context value.
     */
    int pageNo = 1;
    private GoodsApi goodsApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(),
        ResponseChecker.class);
    /**
     * The paging context sent with pages after the first. It starts empty.
     */
    String cursor = "";

    public FiftyShopPresenter(@NonNull FiftyShopInAggregateActivity context) {
        super(context);
    }

    public void loadFiftyShop() {
        FiftyShopDataCallback callback = new FiftyShopDataCallback(this);
        goodsApi.getFiftyReward().enqueue(callback);
    }

    public void loadGoods(String tabId) {
        GoodsListReqBean req = new GoodsListReqBean();
        // The cursor is attached only for later pages. With pageNo 3 the request carries the
        // cursor; with pageNo 1 the context is left unset.
        if (pageNo != 1) {
            req.setContext(cursor);
        }
        req.setPageNo(pageNo);
        req.setPageSize(10);
        req.setTabId(tabId);
        FiftyShopCallback callback = new FiftyShopCallback(this);
        goodsApi.getGoodsList(req).enqueue(callback);
    }
}
