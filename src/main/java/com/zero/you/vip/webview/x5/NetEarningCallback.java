/*
 * Uses the page configuration response to start the fragment's content: it stores the first bottom
 * tab id, loads that tab's goods, adds the top goods list and shows the first top banner.
 */
package com.zero.you.vip.webview.x5;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.bean.NetEarningBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class NetEarningCallback implements ResultCallback<Object, RespBean<NetEarningBean>> {

    final X5WebViewFragment fragment;
    final String tabType;
    final String topBannerType;


    NetEarningCallback(X5WebViewFragment fragment, String tabType, String topBannerType) {
        this.fragment = fragment;
        this.tabType = tabType;
        this.topBannerType = topBannerType;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<NetEarningBean>> task, Response<RespBean<NetEarningBean>> response) {
        //设置tabId
        fragment.extraParam = response.body().getData().getBottomTabList().get(0).getTabId();
        LogUtil.error("getDataFromServer", fragment.extraParam);
        //加载商品列表
        fragment.loadGoodsList(fragment.extraParam);
        //设置顶部商品列表
        fragment.addGoodsList(tabType, topBannerType);
        //设置顶部的轮播图
        fragment.showBanner(response.body().getData().getTopBanner().get(0), topBannerType);
    }

    @Override
    public void onFailure(Call<RespBean<NetEarningBean>> failure, Throwable error) {

    }
}
