/*
 * Holds one home data response and, when onComplete fires, passes that same bean to the home
 * fragment's applyHomeData, so the update waits for the completion signal.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.cache.callback.CompletionCallback;
import com.zero.you.vip.net.bean.HomeDataRespBean;

class HomeDataCallback implements CompletionCallback {
    final HomeFragment fragment;
    final HomeDataRespBean bean;

    HomeDataCallback(HomeFragment homeFragment, HomeDataRespBean homeDataRespBean) {
        this.fragment = homeFragment;
        this.bean = homeDataRespBean;
    }

    @Override
    public void onComplete() {
        this.fragment.applyHomeData(this.bean);
    }
}
