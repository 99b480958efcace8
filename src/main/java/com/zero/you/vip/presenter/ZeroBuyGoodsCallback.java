/*
 * Delivers one page of tab goods to ZeroBuyInAggregateActivity's onShopDataLoaded. A success sends
 * true with the list, or null when the data is null. A failure sends false with null.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.activity.ZeroBuyInAggregateActivity;
import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import java.util.List;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class ZeroBuyGoodsCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final ZeroBuyPresenter presenter;

    ZeroBuyGoodsCallback(ZeroBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // Null data is not treated as a failure here. Unlike the other goods callbacks, the view
        // gets true with a null list and must handle that case itself.
        MultiPlatformGoodsListResp data = response.body().getData();
        ((ZeroBuyInAggregateActivity) presenter.getPresenter()).onShopDataLoaded(true, data == null ? null : data.getList());
    }

    /**
     * The (List) cast picks the list overload of onShopDataLoaded for the null argument.
     */
    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        ((ZeroBuyInAggregateActivity) presenter.getPresenter()).onShopDataLoaded(false, (List) null);
    }
}
