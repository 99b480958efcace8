/*
 * Loads the goods search layout for TaobaoSearchFragment through a GoodsApi proxy built on the
 * default client with ResponseChecker.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.fragments.TaobaoSearchFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;

import app.net.adapter.RetryableCall;

public class TaobaoSearchPresenter extends PresenterHolder<TaobaoSearchFragment> {

    private GoodsApi api;

    public TaobaoSearchPresenter(@NonNull TaobaoSearchFragment fragment) {
        super(fragment);
        api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    public void loadSearch() {
        // The request takes no parameters, and TaobaoSearchCallback2 reports the outcome to the
        // fragment.
        api.getGoodsSearchLayout().enqueue(new TaobaoSearchCallback2(this));
    }
}
