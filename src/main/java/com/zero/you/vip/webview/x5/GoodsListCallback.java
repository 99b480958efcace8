/*
 * Handles one page of the goods-list request. On success it appends the items to the fragment's
 * list, notifies the adapter of the inserted range, advances pageNo and stores the returned
 * context. Both outcomes end the load-more state.
 */
package com.zero.you.vip.webview.x5;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class GoodsListCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final X5WebViewFragment fragment;

    GoodsListCallback(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    //加载商品列表
    @Override
    public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> task, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
        }
        // Read before appending so the inserted range is exact: with 12 items before and 10 new
        // ones, notifyItemRangeInserted gets start 12 and count 10.
        int startPosition = fragment.headerFooterAdapter.getItemCount();
        fragment.recyclerView.scrollToPosition(-fragment.headerFooterAdapter.getHeadersCount());
        fragment.goodsList.addAll(response.body().getData().getList());
        fragment.headerFooterAdapter.notifyItemRangeInserted(startPosition, fragment.headerFooterAdapter.getItemCount() - startPosition);
        // Advanced only on success, so after a failed load the next request asks for the same
        // page.
        fragment.pageNo++;
        try {
            fragment.contextParam = response.body().getData().getContext();
        } catch (Throwable erro) {
            erro.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> failure, Throwable error) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
        }
    }
}
