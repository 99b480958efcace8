package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.ZeroGoodsListFragment;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;
import k.H;
import k.d_2;

/**
 * Answers loadNextPage and moves only the pageNo and cursor pair.
 */
class ZeroGoodsPagingCallback implements j_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
  final ZeroGoodsListPresenter presenter;

  ZeroGoodsPagingCallback(ZeroGoodsListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void a(c_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask,
      H<RespBean<MultiPlatformGoodsListResp>> response) {
    // Null data leaves pageNo and cursor unchanged, so a retry asks for the same page.
    MultiPlatformGoodsListResp resp = response.a().getData();
    if (resp == null) {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onLoadMoreLoaded(false, null);
    } else {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onLoadMoreLoaded(true, response.a().getData().getList());
      // Advanced only after a non-null page is shown.
      presenter.pageNo++;
      // An error from getContext is printed and the previous cursor kept.
      try {
        presenter.cursor = response.a().getData().getContext();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void a(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
    ((ZeroGoodsListFragment) presenter.getPresenter()).onLoadMoreLoaded(false, null);
  }
}
