/*
 * Turns a related-goods search response into the recommended list for a detail screen. It removes
 * the first entry whose goods id matches the viewed item and passes the rest to
 * showRecommended(true, list). A null list is handed to onFailure instead.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.bean.PDDBean;
import com.zero.you.vip.net.bean.PddShopSearchReqBean;
import com.zero.you.vip.net.bean.RespBean;

import java.util.List;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class PddDetailsCallback implements ResultCallback<PddShopSearchReqBean, RespBean<PDDBean>> {
    final PddDetailsPresenter presenter;
    /**
     * Compared as text against each entry's getGoods_id(), so 123 matches "123".
     */
    final long goodsId;

    PddDetailsCallback(PddDetailsPresenter presenter, long goodsId) {
        this.presenter = presenter;
        this.goodsId = goodsId;
    }

    @Override
    public void onSuccess(RequestTask<PddShopSearchReqBean, RespBean<PDDBean>> call, Response<RespBean<PDDBean>> response) {
        List<PDDBean.PddChildBean> list = response.body().getData().getList();
        if (list == null) {
            onFailure(call.getCall(), new Exception("list empty"));
        } else {
            PDDBean.PddChildBean toDelete = null;
            for (PDDBean.PddChildBean bean : list) {
                // equals is called on the entry's id, so an entry with a null id throws here.
                if (bean.getGoods_id().equals(String.valueOf(goodsId))) {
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
    public void onFailure(Call<RespBean<PDDBean>> call, Throwable t) {
    }
}
