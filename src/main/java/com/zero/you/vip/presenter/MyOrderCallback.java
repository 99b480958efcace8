/*
 * Completes one page load of the order list for MyOrderPresenter. It advances the presenter's page
 * counter on a successful response. It reports either the records or, when the body holds no data,
 * a failure through onOrdersLoaded, with the refresh flag captured at request time.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.CpsOrderRespon;
import com.zero.you.vip.fragments.MyOrderFragment;
import com.zero.you.vip.net.bean.OrderReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class MyOrderCallback implements ResultCallback<OrderReqBean,RespBean<CpsOrderRespon>> {
    final MyOrderPresenter presenter;
    final boolean refresh;

    MyOrderCallback(MyOrderPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(RequestTask<OrderReqBean, RespBean<CpsOrderRespon>> call, Response<RespBean<CpsOrderRespon>> response) {
        // The counter is incremented here rather than in loadOrders, so a failed request leaves
        // the page unchanged and the next load asks for the same page again.
        presenter.pageNo ++;
        if (response.body().getData() == null) {
            presenter.getPresenter().onOrdersLoaded(false, refresh, null);
        } else {
            presenter.getPresenter().onOrdersLoaded(true, refresh, response.body().getData().getRecords());
        }
    }

    @Override
    public void onFailure(Call<RespBean<CpsOrderRespon>> call, Throwable t) {
        presenter.getPresenter().onOrdersLoaded(false, refresh, null);
    }
}
