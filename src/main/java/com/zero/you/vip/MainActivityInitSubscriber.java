/*
 * Continuation that, on success, refreshes LaunchConfig and then passes the activity, its app id,
 * app key, channel and user id, plus a trailing null, to f.p.a.b.d_2.a.
 */
package com.zero.you.vip;

import com.zero.you.vip.coroutine.SimpleContinuation;
import com.zero.you.vip.manager.config.LaunchConfig;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

// 刷新配置后用其参数进行初始化
class MainActivityInitSubscriber extends SimpleContinuation<kotlin.t> {

    final MainActivity activity;

    MainActivityInitSubscriber(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSuccess(kotlin.t t) {
        // Refresh runs first so the getters below read the refreshed configuration.
        LaunchConfig.refresh();
        f.p.a.b.d_2.a(activity, LaunchConfig.getAppId(), LaunchConfig.getAppKey(), LaunchConfig.getChannel(),
                LaunchConfig.getUserId(), null);
    }

    @NotNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Failures are dropped, so the call in onSuccess is skipped without any log or retry.
     */
    @Override
    public void onFailure(@NotNull Throwable t) {
    }
}
