/*
 * Delivers the result of loadFirstPage to ZeroGoodsListFragment's onDataLoaded and updates the
 * presenter's nextPage and nextCursor. A page with data increments nextPage and stores the
 * returned context. A page with null data, or a failure, reports false with null and leaves both
 * values unchanged.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.ZeroGoodsListFragment;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class ZeroGoodsRefreshCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
  final ZeroGoodsListPresenter presenter;

  ZeroGoodsRefreshCallback(ZeroGoodsListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask,
      Response<RespBean<MultiPlatformGoodsListResp>> response) {
    MultiPlatformGoodsListResp resp = response.body().getData();
    // With null data, nextPage stays as it is, so the next loadFirstPage asks for the same page
    // again.
    if (resp == null) {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onDataLoaded(false, null);
    } else {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onDataLoaded(true, response.body().getData().getList());
      // Only nextPage moves here, for example from 1 to 2. pageNo, which loadNextPage uses, is
      // left alone.
      presenter.nextPage++;
      // The context read is guarded separately. If it throws, the stack trace is printed and the
      // previous nextCursor is kept.
      try {
        presenter.nextCursor = response.body().getData().getContext();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
    ((ZeroGoodsListFragment) presenter.getPresenter()).onDataLoaded(false, null);
  }
}
