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
 * Answers loadFirstPage and moves only nextPage and nextCursor; the load-more state is left alone.
 */
class ZeroGoodsRefreshCallback implements j_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
  final ZeroGoodsListPresenter presenter;

  ZeroGoodsRefreshCallback(ZeroGoodsListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void a(c_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> requestTask,
      H<RespBean<MultiPlatformGoodsListResp>> response) {
    // Null data keeps nextPage unchanged.
    MultiPlatformGoodsListResp resp = response.a().getData();
    if (resp == null) {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onRefreshLoaded(false, null);
    } else {
      ((ZeroGoodsListFragment) presenter.getPresenter()).onRefreshLoaded(true, response.a().getData().getList());
      // loadFirstPage sends this value next time. For example, after two successful replies it
      // sends page 3.
      presenter.nextPage++;
      // An error from getContext is printed and the previous nextCursor kept.
      try {
        presenter.nextCursor = response.a().getData().getContext();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void a(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
    ((ZeroGoodsListFragment) presenter.getPresenter()).onRefreshLoaded(false, null);
  }
}
