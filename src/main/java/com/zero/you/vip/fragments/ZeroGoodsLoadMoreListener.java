package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.ralradex.base.common.util.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Each load-more call logs, then requests goods for whatever pageTag the fragment holds at that
 * moment.
 */
class ZeroGoodsLoadMoreListener implements OnLoadMoreListener {
  final BaseWebViewFragment fragment;

  ZeroGoodsLoadMoreListener(BaseWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    LogUtil.error("ZeroGoodsListFragment", "onLoadMore方法被调用");
    this.fragment.loadGoodsList(this.fragment.pageTag);
  }
}
