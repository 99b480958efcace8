/*
 * Builds goods-list requests for a tab, with sort, coupon filter and page size, and hands each one
 * to a GoodsListCallback. That callback updates pageNo and cursor after a page with data arrives.
 * A refresh ignores the stored state and asks for page 1, and any other call continues from the
 * stored page and cursor.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.GoodsListFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.GoodsListReqBean;

import app.net.adapter.RetryableCall;

public class GoodsListPresenter<T extends GoodsListFragment> extends PresenterHolder<T> {
    /**
     * The next page to request on a non-refresh load. GoodsListCallback sets it to 2 after a
     * refresh and adds 1 after each further page.
     */
    int pageNo = 1;
    private GoodsApi goodsApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(),
            ResponseChecker.class);
    /**
     * The context returned with the last page. It is sent back on non-refresh loads.
     */
    String cursor = "";

    public GoodsListPresenter(@NonNull T context) {
        super(context);
    }

    /**
     * The tabId goes through String.valueOf, so a null tab id reaches the event call as "null".
     */
    public void loadGoodsList(boolean refresh, String tabId, String sort, boolean hasCoupon, int pageSize) {
        AppEvents.EmptyEvents.ignore(String.valueOf(tabId));
        GoodsListReqBean req = new GoodsListReqBean();
        // A refresh sends page 1 with an empty context and does not touch pageNo or cursor. Those
        // are reset only when its callback succeeds.
        if (refresh) {
            req.setContext("");
            req.setPageNo(1);
        } else {
            req.setPageNo(pageNo);
            req.setContext(cursor);
        }
        req.setPageSize(pageSize);
        req.setSort(sort);
        req.setTabId(tabId);
        req.setHasCoupon(hasCoupon);
        GoodsListCallback callback = new GoodsListCallback(this, refresh);
        goodsApi.getGoodsList(req).enqueue(callback);
    }
}
