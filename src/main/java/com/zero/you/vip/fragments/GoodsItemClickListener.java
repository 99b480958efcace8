/*
 * Sends an analytics event when goods are clicked on a web-view page. The event's page label is
 * picked from the page key the listener was built with. Each event carries the clicked goods'
 * context and the current user's token.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.MultiPlatformGoods;

class GoodsItemClickListener implements GoodsListAdapter.GoodsClickListener {
  final BaseWebViewFragment fragment;

  final String pageKey;

  GoodsItemClickListener(BaseWebViewFragment fragment, String pageKey) {
    this.fragment = fragment;
    this.pageKey = pageKey;
  }

  @Override
  public void onGoodsClick(MultiPlatformGoods goods) {
    // Matching is exact and case-sensitive, and any other key sends no event. Putting the literal
    // first means a null pageKey is simply unmatched instead of throwing.
    if ("signIn".equals(this.pageKey)) {
      PageEvents.WebViewEvents.clickWebViewGoods("签到页", goods.getContext(), UserManager.getInstance().getToken());
    } else if ("netearning".equals(this.pageKey)) {
      PageEvents.WebViewEvents.clickWebViewGoods("现金签到大厅", goods.getContext(), UserManager.getInstance().getToken());
    } else if ("actZhuanpan".equals(this.pageKey)) {
      PageEvents.WebViewEvents.clickWebViewGoods("幸运转盘页", goods.getContext(), UserManager.getInstance().getToken());
    }
  }
}
