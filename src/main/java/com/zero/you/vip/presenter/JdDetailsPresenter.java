/*
 * Loads goods related to a detail item by searching on its keyword, shortened when long, for page
 * 1 with 10 results per page. JdDetailsCallback then drops the item itself and shows the rest.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.JdDetailsFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.jd.JdShopSearchReqBean;

import app.net.adapter.RetryableCall;

public class JdDetailsPresenter extends PresenterHolder<JdDetailsFragment> {
    private GoodsApi api;
    public JdDetailsPresenter(@NonNull JdDetailsFragment presenter) {
        super(presenter);
        // The API comes from RetryableCall.createProxy over the default client, with
        // ResponseChecker as the checker class.
        api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadRelatedGoods(long skuId, String keyword) {
        //超过18个字符时只取前12个
        String search;
        // A 25-character keyword is cut to its first 12 characters, and one of exactly 18 is sent
        // whole. A null keyword throws here.
        if (keyword.length() > 18) {
            search = keyword.substring(0, 12);
        } else {
            search = keyword;
        }
        JdShopSearchReqBean searchBean = new JdShopSearchReqBean();
        searchBean.setKeyword(search);
        searchBean.setPageIndex(String.valueOf(1));
        searchBean.setPageSize(String.valueOf(10));

        api.searchJdGoods(searchBean).enqueue(new JdDetailsCallback(this, skuId));
    }
}
