/*
 * Records an analytics event when a goods item is tapped, labelled by the page type given at
 * construction, with the item's context and the current user token.
 */
package com.zero.you.vip.webview.x5;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.ad.UserManager;

class GoodsItemClickListener implements GoodsListAdapter.GoodsClickListener {

    final X5WebViewFragment fragment;
    final String pageType;

    GoodsItemClickListener(X5WebViewFragment fragment, String pageType) {
        this.fragment = fragment;
        this.pageType = pageType;
    }

    //商品点击监听
    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        // Putting the literal first keeps a null pageType from throwing; any type other than these
        // three records no event.
        if ("signIn".equals(pageType)) {
            PageEvents.WebViewEvents.clickWebViewGoods("签到页", goods.getContext(), UserManager.getInstance().getToken());
        } else if ("netearning".equals(pageType)) {
            PageEvents.WebViewEvents.clickWebViewGoods("现金签到大厅", goods.getContext(), UserManager.getInstance().getToken());
        } else if ("actZhuanpan".equals(pageType)) {
            PageEvents.WebViewEvents.clickWebViewGoods("幸运转盘页", goods.getContext(), UserManager.getInstance().getToken());
        }
    }
}
