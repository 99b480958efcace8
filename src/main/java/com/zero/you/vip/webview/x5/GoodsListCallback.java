package com.zero.you.vip.webview.x5;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

import k.H;
import k.d_2;

class GoodsListCallback implements j_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final X5WebViewFragment fragment;

    GoodsListCallback(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    //加载商品列表
    @Override
    public void a(c_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> task, H<RespBean<MultiPlatformGoodsListResp>> response) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.a(500);
        }
        // Count taken before adding, so only new rows are announced; 10 items before and 30 after
        // notifies 20 rows from position 10.
        int startPosition = fragment.headerFooterAdapter.getItemCount();
        fragment.recyclerView.scrollToPosition(-fragment.headerFooterAdapter.d());
        fragment.goodsList.addAll(response.a().getData().getList());
        fragment.headerFooterAdapter.notifyItemRangeInserted(startPosition, fragment.headerFooterAdapter.getItemCount() - startPosition);
        // pageNo advances only on success; a failure leaves it unchanged.
        fragment.pageNo++;
        // Any error reading the context is printed, the previous contextParam is kept and the
        // goods already added stay.
        try {
            fragment.contextParam = response.a().getData().getContext();
        } catch (Throwable erro) {
            erro.printStackTrace();
        }
    }

    @Override
    public void a(d_2<RespBean<MultiPlatformGoodsListResp>> failure, Throwable error) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.a(500);
        }
    }
}
