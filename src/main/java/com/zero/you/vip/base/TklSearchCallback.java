/*
 * Handles the result of a search request for the given message: returned goods open a
 * MultiPlatformGoodsDialog, while no data or a failed call opens a SearchDialog with the original
 * message.
 */
package com.zero.you.vip.base;

import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TklSearchReqBean;
import com.zero.you.vip.widget.dialog.MultiPlatformGoodsDialog;
import com.zero.you.vip.widget.dialog.SearchDialog;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class TklSearchCallback implements ResultCallback<TklSearchReqBean, RespBean<MultiPlatformGoods>> {
    final BaseActivity activity;
    final String message;

    TklSearchCallback(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(RequestTask<TklSearchReqBean, RespBean<MultiPlatformGoods>> task, Response<RespBean<MultiPlatformGoods>> response) {
        // Only the data is null-checked; a response with no goods shows the same SearchDialog as a
        // failure.
        MultiPlatformGoods multiPlatformGoods = response.body().getData();
        if (null == multiPlatformGoods) {
            new SearchDialog(activity, message).show();
        } else {
            new MultiPlatformGoodsDialog(activity, multiPlatformGoods).show();
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoods>> call, Throwable throwable) {
        // Any failure, network or otherwise, ends in the SearchDialog built from the original
        // message.
        new SearchDialog(activity, message).show();
    }
}
