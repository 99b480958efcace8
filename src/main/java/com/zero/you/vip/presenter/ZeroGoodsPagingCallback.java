/*
 * Delivers a further page of zero goods to onMoreDataLoaded and moves ZeroGoodsListPresenter's
 * loadNextPage state forward. A page with data increments pageNo and stores the returned context
 * as cursor. A page with null data, or a failure, reports false with null and leaves both values
 * as they were.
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

class ZeroGoodsPagingCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
  final ZeroGoodsListPresenter presenter;

  ZeroGoodsPagingCallback(ZeroGoodsListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask,
      Response<RespBean<MultiPlatformGoodsListResp>> response) {
    MultiPlatformGoodsListResp resp = response.body().getData();
    // With null data, pageNo and cursor are not touched, so the next loadNextPage asks for the
    // same page again.
    if (resp == null) {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onMoreDataLoaded(false, null);
    } else {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onMoreDataLoaded(true, response.body().getData().getList());
      // The page number is incremented only after the list has been handed to the view. For
      // example, pageNo 2 becomes 3 here.
      presenter.pageNo++;
      // The cursor is read in its own guard. If it throws, the stack trace is printed and the old
      // cursor stays in place, even though pageNo has already moved on.
      try {
        presenter.cursor = response.body().getData().getContext();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
    ((ZeroGoodsListFragment) presenter.getPresenter()).onMoreDataLoaded(false, null);
  }
}
