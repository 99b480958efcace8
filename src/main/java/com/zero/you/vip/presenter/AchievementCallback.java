/*
 * Relays the outcome of the achievement-info request to MainPresenter's getPresenter() through
 * onAchievementLoaded, passing true with the response body's data on success and false with null
 * on failure.
 */
package com.zero.you.vip.presenter;

import com.zero.you.vip.net.bean.AchievementInfoRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;
import retrofit2.Response;
import retrofit2.Call;

class AchievementCallback implements ResultCallback<Object,RespBean<AchievementInfoRespBean>> {
    final MainPresenter presenter;

    AchievementCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<AchievementInfoRespBean>> call, Response<RespBean<AchievementInfoRespBean>> response) {
        presenter.getPresenter().onAchievementLoaded(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<AchievementInfoRespBean>> call, Throwable t) {
        // The Throwable is dropped, so the receiver learns only that loading failed, not why.
        presenter.getPresenter().onAchievementLoaded(false, null);
    }
}
