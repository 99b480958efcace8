package com.zero.you.vip.fragments;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import http.CallbackFailure;
import http.HttpResponse;

/**
 * Adds each loaded page to the end of goodsList. The refresh layout is closed on success and on
 * failure alike.
 */
class GoodsListLoadCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final BaseWebViewFragment fragment;
    GoodsListLoadCallback(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> execution, HttpResponse<RespBean<MultiPlatformGoodsListResp>> response) {

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.a(500);
        }
        // Taken before addAll, so the inserted range is exactly the new items. The adapter count
        // must grow with goodsList.
        int oldStart = fragment.goodsAdapter.getItemCount();
        fragment.recyclerView.scrollToPosition(-fragment.goodsAdapter.getHeaderCount());
        fragment.goodsList.addAll(response.body().getData().getList());
        fragment.goodsAdapter.notifyItemRangeInserted(oldStart, fragment.goodsAdapter.getItemCount() - oldStart);

        // page advances only after a successful load. It advances even if reading the context
        // below fails; listContext then keeps its old value.
        fragment.page++;
        try {
            fragment.listContext = response.body().getData().getContext();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onFailure(CallbackFailure<RespBean<MultiPlatformGoodsListResp>> execution, Throwable error) {

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.a(500);
        }
    }
}
