/*
 * Handles the reply to an achievement-info request for UserManager. A good reply is cached on the
 * manager and reported as true through the optional AchievementCallback. Any other reply, or a
 * transport failure, reports false together with whatever achievement the manager already holds.
 */
package com.zero.you.vip.ad;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.ResultCallback;
import app.net.adapter.RequestTask;

import retrofit2.Call;
import retrofit2.Response;

class AchievementInfoCallback implements ResultCallback<Object, RespBean<AchievementInfoRespBean>> {
    final UserManager manager;
    final UserManager.AchievementCallback callback;

    AchievementInfoCallback(UserManager userManager, UserManager.AchievementCallback call) {
        this.manager = userManager;
        this.callback = call;
    }

    @Override
    public void onSuccess(RequestTask<Object, RespBean<AchievementInfoRespBean>> task,
                          Response<RespBean<AchievementInfoRespBean>> response) {
        // Success needs all three conditions: a body, code 0 and non-null data. In every other
        // case the cached value is left untouched.
        if (response.body() != null && response.body().getCode() == 0 &&
                response.body().getData() != null) {

            manager.achievement = response.body().getData();
            if (callback != null) {
                callback.onResult(true, manager.achievement);
            }
            // Logged only after the callback has run, so it shows the value the caller has just
            // received.
            LogUtil.error("UserManager", "initAchievement getIsGetRedPacket is "
                    + manager.achievement.getIsGetRedPacket());
        } else {
            if (callback != null) {
                callback.onResult(false, manager.achievement);
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<AchievementInfoRespBean>> call, Throwable e) {
        // Network errors give the same false result as a rejected reply, so callers cannot tell
        // the two apart.
        if (callback != null) {
            callback.onResult(false, manager.achievement);
        }
    }
}
