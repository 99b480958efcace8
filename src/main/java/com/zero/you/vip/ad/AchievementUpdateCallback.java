package com.zero.you.vip.ad;

import com.zero.you.vip.net.bean.AchievementUpdateReq;
import com.zero.you.vip.net.bean.RespBean;

import app.net.adapter.RequestCallback;
import app.net.adapter.RequestTask;

import http.CallbackFailure;
import http.HttpResponse;

/**
 * Marks the achievement locally only when the server returns code 0; the callback always receives
 * the current cached object.
 */
class AchievementUpdateCallback implements RequestCallback<AchievementUpdateReq, RespBean> {
    final UserManager manager;
    final String achievementId;
    final UserManager.AchievementCallback callback;

    AchievementUpdateCallback(UserManager userManager, String id, UserManager.AchievementCallback call) {
        this.manager = userManager;
        this.achievementId = id;
        this.callback = call;
    }

    @Override
    public void onSuccess(RequestTask<AchievementUpdateReq, RespBean> task, HttpResponse<RespBean> response) {
        // A null body or a nonzero code counts as failure and leaves the cache unchanged.
        if (response.getBody() != null && response.getBody().getCode() == 0) {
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
    public void onFailure(CallbackFailure<RespBean> call, Throwable e) {
        // On a network failure the cached achievement is passed unchanged, with false.
        if (callback != null) {
            callback.onResult(false, manager.achievement);
        }
    }
}
