package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.ralradex.base.common.util.LogUtil;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Each load-more call logs, then requests goods for whatever tabId the fragment holds at that
 * moment.
 */
class ZeroGoodsLoadMoreListener implements b_2 {
  final BaseWebViewFragment fragment;

  ZeroGoodsLoadMoreListener(BaseWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void b(@NonNull j_2 refreshlayout) {
    LogUtil.error("ZeroGoodsListFragment", "onLoadMore方法被调用");
    this.fragment.loadGoods(this.fragment.tabId);
  }
}
