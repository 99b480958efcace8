/*
 * Handles the server reply for a web-view page's goods data. On success it takes the first bottom
 * tab's id as the fragment's pageTag, loads goods for that tag and updates the list with this
 * page's key and name. It then shows the first top banner under the same page name.
 */
package com.zero.you.vip.fragments;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.bean.NetEarningBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class NetEarningDataCallback implements ResultCallback<Object, RespBean<NetEarningBean>> {

    final BaseWebViewFragment fragment;

    final String pageKey;

    final String pageName;

    NetEarningDataCallback(BaseWebViewFragment fragment, String pageKey, String pageName) {
        this.fragment = fragment;
        this.pageKey = pageKey;
        this.pageName = pageName;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<NetEarningBean>> task, Response<RespBean<NetEarningBean>> httpResponse) {
        // The response data and both lists must hold at least one entry. pageTag is assigned before
        // loadGoodsList, which receives it.
        this.fragment.pageTag = ((NetEarningBean.BottomTabBean) httpResponse.body().getData().getBottomTabList().get(0)).getTabId();
        LogUtil.error("getDataFromServer", this.fragment.pageTag);
        this.fragment.loadGoodsList(this.fragment.pageTag);
        this.fragment.updateGoodsList(this.pageKey, this.pageName);
        // The banner is shown only after the goods calls have been made, so the list is requested
        // even though the banner comes last.
        this.fragment.showTopBanner(httpResponse.body().getData().getTopBanner().get(0), this.pageName);
    }

    /**
     * A failed request leaves pageTag and the page as they were, with nothing logged or retried.
     */
    @Override
    public void onFailure(Call<RespBean<NetEarningBean>> call, Throwable throwable) {}
}
