/*
 * Delivers a goods-list page to GoodsListFragment and moves the owning GoodsListPresenter's paging
 * state forward. The refresh flag comes from the request that created this callback, and it
 * decides how pageNo moves. A null data value or a failure leaves pageNo and cursor untouched, so
 * the next load asks for the same page again.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.GoodsListFragment;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class GoodsListCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final GoodsListPresenter presenter;
    /**
     * Records whether the request was a refresh. A refresh sends page 1 with an empty context, so
     * the next page after it is 2.
     */
    final boolean refresh;

    GoodsListCallback(GoodsListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        MultiPlatformGoodsListResp resp = response.body().getData();
        // With data, a non-refresh load at pageNo 3 leaves pageNo at 4, and a refresh leaves it at
        // 2. With null data, the view gets false and null, and paging stays as it was.
        if (resp == null) {
            ((GoodsListFragment) presenter.getPresenter()).onDataLoaded(false, null, refresh);
        } else {
            ((GoodsListFragment) presenter.getPresenter()).onDataLoaded(true, response.body().getData().getList(), refresh);
            // Advances only after a non-null page has been delivered; a refresh delivered page 1.
            presenter.pageNo = refresh ? 2 : presenter.pageNo + 1;
            // Reading the context is guarded on its own. If it throws, the stack trace is printed
            // and the old cursor is kept, while pageNo has already been advanced above.
            try {
                presenter.cursor = response.body().getData().getContext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        ((GoodsListFragment) presenter.getPresenter()).onDataLoaded(false, null, refresh);
    }
}
