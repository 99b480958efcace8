/*
 * Loads goods related to a detail item by searching for its name, shortened when long, and asks
 * for page 1 with a page size of 11. PddDetailsCallback then removes the item itself from the
 * results.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.PddDetailsFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.PddShopSearchReqBean;

import app.net.adapter.RetryableCall;

public class PddDetailsPresenter extends PresenterHolder<PddDetailsFragment> {
    private GoodsApi api;
    public PddDetailsPresenter(@NonNull PddDetailsFragment presenter) {
        super(presenter);
        api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadRelatedGoods(long goodsId, String keyword) {
        //商品名字超过18个字符时只取前12个
        String search;
        // A 19-character name is searched by its first 12 characters, and an 18-character one is
        // sent whole. keyword must not be null.
        if (keyword.length() > 18) {
            search = keyword.substring(0, 12);
        } else {
            search = keyword;
        }
        PddShopSearchReqBean searchBean = new PddShopSearchReqBean();
        searchBean.setKeyword(search);
        searchBean.setPage(1);
        searchBean.setPage_size(11);

        api.searchPddGoods(searchBean).enqueue(new PddDetailsCallback(this, goodsId));
    }
}
