/*
 * Turns a related-goods search response into the recommended list for a detail screen. On success
 * it removes the entry whose SKU equals the viewed one, so the viewed item is not among its own
 * recommendations, and calls showRecommended(true, list). A null list is sent through onFailure,
 * so both error paths end in showRecommended(false, null).
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.jd.GoodsResp;
import com.zero.you.vip.net.bean.jd.JdShopSearchReqBean;
import com.zero.you.vip.net.bean.jd.JdShopSearchRespBean;

import java.util.List;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class JdDetailsCallback implements ResultCallback<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> {
    final JdDetailsPresenter presenter;
    /**
     * SKU of the item on screen, compared with getSkuId() of each result.
     */
    final long skuId;

    JdDetailsCallback(JdDetailsPresenter presenter, long skuId) {
        this.presenter = presenter;
        this.skuId = skuId;
    }

    @Override
    public void onSuccess(RequestTask<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> call, Response<RespBean<JdShopSearchRespBean>> response) {
        List<GoodsResp> list = response.body().getData().getList();
        if (list == null) {
            onFailure(call.getCall(), new Exception("list empty"));
        } else {
            GoodsResp toDelete = null;
            // Stops at the first match. With skuId 42 and results 7, 42, 9, the list shown becomes
            // 7, 9.
            for (GoodsResp bean : list) {
                if (bean.getSkuId() == skuId) {
                    toDelete = bean;
                    break;
                }
            }
            if (toDelete != null) {
                list.remove(toDelete);
            }
            presenter.getPresenter().showRecommended(true, list);
        }
    }

    @Override
    public void onFailure(Call<RespBean<JdShopSearchRespBean>> call, Throwable t) {
        presenter.getPresenter().showRecommended(false, null);
    }
}
