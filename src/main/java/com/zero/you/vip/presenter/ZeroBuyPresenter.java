/*
 * Loads the zero-buy tab layout and the first page of goods for a chosen popup tab. Each request
 * is sent through a RetryableCall-proxied GoodsApi, and each has its own callback that reports to
 * ZeroBuyInAggregateActivity. No paging state is kept, so goods loads always start from the first
 * page.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.activity.ZeroBuyInAggregateActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.bean.ZeroBuyBean;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.GoodsListReqBean;

import app.net.adapter.RetryableCall;

public class ZeroBuyPresenter extends PresenterHolder<ZeroBuyInAggregateActivity> {
    private GoodsApi goodsApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(),
            ResponseChecker.class);

    public ZeroBuyPresenter(@NonNull ZeroBuyInAggregateActivity context) {
        super(context);
    }

    /**
     * The tabId is passed straight to getZeroBuyLayout; ZeroBuyCallback delivers the result to
     * updateTabs.
     */
    public void loadLayout(String tabId) {
        goodsApi.getZeroBuyLayout(tabId).enqueue(new ZeroBuyCallback(this));
    }

    /**
     * Only the tab's id is read from the item. The request is always page 1 with size 10 and has
     * no context, so calling it again for the same tab returns the same page.
     */
    public void loadTabGoods(ZeroBuyBean.PopupTabItem tab) {
        GoodsListReqBean req = new GoodsListReqBean();
        req.setPageNo(1);
        req.setPageSize(10);
        req.setTabId(tab.getTabId());
        goodsApi.getGoodsList(req).enqueue(new ZeroBuyGoodsCallback(this));
    }
}
