/*
 * Loads the home screen data. It shows the view's loading state and then sends getHomeData, and
 * HomeDataCallback2 dismisses that state and delivers the result.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.fragments.HomeFragment;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.http.api.PlaceholderApi;

public class HomePresenter extends PresenterHolder<HomeFragment> {
    /**
     * This service comes from a plain createService, without the RetryableCall proxy used by the
     * goods presenters.
     */
    private GoodsApi homeApi = RetrofitClient.getInstance().createService(GoodsApi.class);
    private PlaceholderApi configApi = RetrofitClient.getInstance().createService(PlaceholderApi.class,
        HostConfig.webApiHost);

    public HomePresenter(@NonNull HomeFragment context) {
        super(context);
    }

    public void loadHome() {
        // Loading is shown before the request is queued, so the callback always has a visible
        // state to dismiss.
        getPresenter().showLoading();
        homeApi.getHomeData().enqueue(new HomeDataCallback2(this));
    }
}
