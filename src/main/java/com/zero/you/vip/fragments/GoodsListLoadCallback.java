/*
 * Handles one load-more page of goods for a BaseWebViewFragment. Both outcomes end the refresh
 * layout's load-more state. Success appends the page to goodsList, notifies the wrapped adapter of
 * just the appended range, advances pageNo and saves the server's paging context for the next
 * request.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class GoodsListLoadCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final BaseWebViewFragment fragment;
    GoodsListLoadCallback(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> execution, Response<RespBean<MultiPlatformGoodsListResp>> response) {

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
        }
        // The count is read before appending so only the new rows are announced: if it was 12 and
        // becomes 22, items 12 to 21 are reported as inserted.
        int oldStart = fragment.headerFooterWrapper.getItemCount();
        fragment.recyclerView.scrollToPosition(-fragment.headerFooterWrapper.getHeadersCount());
        fragment.goodsList.addAll(response.body().getData().getList());
        fragment.headerFooterWrapper.notifyItemRangeInserted(oldStart, fragment.headerFooterWrapper.getItemCount() - oldStart);

        // page advances only after a successful load. It advances even if reading the context
        // below fails; reqContext then keeps its old value.
        fragment.pageNo++;
        try {
            fragment.reqContext = response.body().getData().getContext();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> execution, Throwable error) {

        // pageNo and reqContext stay unchanged on failure, so the next load-more asks for the same
        // page again.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
        }
    }
}
