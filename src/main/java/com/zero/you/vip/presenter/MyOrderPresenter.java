/*
 * Requests pages of the order list, filtered by platform and status. It tracks the next page in
 * pageNo, which MyOrderCallback advances after each successful response.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.MyOrderFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.OrderReqBean;
import com.zero.you.vip.status.OrderStatus;

import app.net.adapter.RetryableCall;

public class MyOrderPresenter extends PresenterHolder<MyOrderFragment> {
    /**
     * Package-private so that MyOrderCallback can advance it. It starts at 1.
     */
    int pageNo = 1;
    private GoodsApi api;

    public MyOrderPresenter(@NonNull MyOrderFragment presenter) {
        super(presenter);
        this.api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadOrders(boolean refresh, String platform, OrderStatus status) {
        // A refresh sends page "1". After that succeeds pageNo is 2, so the next non-refresh call
        // sends "2".
        if (refresh) {
            pageNo = 1;
        }
        OrderReqBean reqBean = new OrderReqBean();
        reqBean.setOrderType(platform);
        reqBean.setBcbuyStatus(status.getText());
        reqBean.setPageNo("" +pageNo);

        api.listCpsOrder(reqBean).enqueue(new MyOrderCallback(this, refresh));
    }
}
