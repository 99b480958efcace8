/*
 * Handles a page of FiftyShopPresenter's goods list. When data is present, it advances the
 * presenter's pageNo, stores the response context in its cursor field, and passes the list to the
 * view. Otherwise it reports false with null.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class FiftyShopCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {

    final FiftyShopPresenter presenter;

    FiftyShopCallback(FiftyShopPresenter pst) {
        presenter = pst;
    }

    @Override
    public void onSuccess(RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> result) {
        // without data the page number is not advanced
        if (result.body().getData() == null) {
            presenter.getPresenter().onGoodsLoaded(false, null);
            return;
        }
        // The page counter advances only on a reply with data, so a failed or empty reply is
        // requested again with the same pageNo.
        presenter.pageNo++;
        // A failure reading the context is only printed. In that case pageNo has already advanced,
        // the list is still delivered, and cursor keeps its previous value.
        try {
            presenter.cursor = result.body().getData().getContext();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        presenter.getPresenter().onGoodsLoaded(true, result.body().getData().getList());
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable error) {
        presenter.getPresenter().onGoodsLoaded(false, null);
    }

}
