package com.zero.you.vip.fragments;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.bean.NetEarningBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.c_2;
import app.net.adapter.j_2;

import k.H;
import k.d_2;

/**
 * On success, this takes the first bottom tab's id, loads its goods, refreshes the page and shows
 * the first top banner.
 */
class NetEarningDataCallback implements j_2<Object, RespBean<NetEarningBean>> {

    final BaseWebViewFragment fragment;

    final String pageKey;

    final String pageName;

    NetEarningDataCallback(BaseWebViewFragment fragment, String pageKey, String pageName) {
        this.fragment = fragment;
        this.pageKey = pageKey;
        this.pageName = pageName;
    }

    @Override
    public void a(c_2<Object, RespBean<NetEarningBean>> task, H<RespBean<NetEarningBean>> httpResponse) {
        // The response data and both lists must hold at least one entry. tabId is assigned before
        // loadGoods, which receives it.
        this.fragment.tabId = ((NetEarningBean.BottomTabBean) httpResponse.a().getData().getBottomTabList().get(0)).getTabId();
        LogUtil.error("getDataFromServer", this.fragment.tabId);
        this.fragment.loadGoods(this.fragment.tabId);
        this.fragment.refreshPage(this.pageKey, this.pageName);
        this.fragment.showTopBanner(httpResponse.a().getData().getTopBanner().get(0), this.pageName);
    }

    /**
     * Failures are ignored, with no retry, log or UI change.
     */
    @Override
    public void a(d_2<RespBean<NetEarningBean>> call, Throwable throwable) {}
}
