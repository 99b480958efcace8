/*
 * Completes a request that updates one achievement. When the server answers with code 0, the
 * manager's cached achievement is updated for the stored id and the optional callback gets true.
 * Any other code, a missing body or a network failure leaves the cache alone and reports false.
 */
package com.zero.you.vip.ad;

import com.zero.you.vip.net.bean.AchievementUpdateReq;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.ResultCallback;
import app.net.adapter.RequestTask;

import retrofit2.Call;
import retrofit2.Response;

class AchievementUpdateCallback implements ResultCallback<AchievementUpdateReq, RespBean> {
    final UserManager manager;
    final String achievementId;
    final UserManager.AchievementCallback callback;

    AchievementUpdateCallback(UserManager userManager, String id, UserManager.AchievementCallback call) {
        this.manager = userManager;
        this.achievementId = id;
        this.callback = call;
    }

    @Override
    public void onSuccess(RequestTask<AchievementUpdateReq, RespBean> task, Response<RespBean> response) {
        if (response.body() != null && response.body().getCode() == 0) {
            // The local cache changes only after the server accepts, and it changes before the
            // callback so the callback sees the updated state.
            manager.achievement.update(achievementId);

            if (callback != null) {
                callback.onResult(true, manager.achievement);
            }
        } else {
            if (callback != null) {
                callback.onResult(false, manager.achievement);
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable e) {
        if (callback != null) {
            callback.onResult(false, manager.achievement);
        }
    }
}
