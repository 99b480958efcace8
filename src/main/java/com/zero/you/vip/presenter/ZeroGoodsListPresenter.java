/*
 * Loads zero-goods pages for ZeroGoodsListFragment through two independent paths. loadFirstPage
 * and ZeroGoodsRefreshCallback use nextPage, and loadNextPage and ZeroGoodsPagingCallback use
 * pageNo and cursor. A success on one path never changes the other path's counters. For example,
 * two successful loadFirstPage calls leave nextPage at 3 while pageNo is still 1.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.ZeroGoodsListFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.GoodsListReqBean;

import app.net.adapter.RetryableCall;

public class ZeroGoodsListPresenter<T extends ZeroGoodsListFragment> extends PresenterHolder<T> {
  // paging state used by loadNextPage
  int pageNo = 1;
  /**
   * The context returned with the last page that ZeroGoodsPagingCallback delivered. loadNextPage
   * sends it back.
   */
  String cursor = "";
  private GoodsApi goodsApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(),
      ResponseChecker.class);
  // paging state used by loadFirstPage
  int nextPage = 1;
  String nextCursor = "";

  public ZeroGoodsListPresenter(@NonNull T context) {
    super(context);
  }

  /**
   * The request carries only nextPage, the page size and the tab, with no context value. Each
   * success moves nextPage forward, so repeated calls walk forward through the pages.
   */
  public void loadFirstPage(String tabId, int pageSize) {
    AppEvents.EmptyEvents.ignore(String.valueOf(tabId));
    GoodsListReqBean req = new GoodsListReqBean();
    req.setPageNo(nextPage);
    req.setPageSize(pageSize);
    req.setTabId(tabId);
    ZeroGoodsRefreshCallback callback = new ZeroGoodsRefreshCallback(this);
    goodsApi.getGoodsList(req).enqueue(callback);
  }

  /**
   * The request sends pageNo together with cursor. Both change only after ZeroGoodsPagingCallback
   * receives a page that has data.
   */
  public void loadNextPage(String tabId, int pageSize) {
    AppEvents.EmptyEvents.ignore(String.valueOf(tabId));
    GoodsListReqBean req = new GoodsListReqBean();
    req.setPageNo(pageNo);
    req.setPageSize(pageSize);
    req.setTabId(tabId);
    req.setContext(cursor);
    ZeroGoodsPagingCallback callback = new ZeroGoodsPagingCallback(this);
    goodsApi.getGoodsList(req).enqueue(callback);
  }
}
