/*
 * Continuation whose success decides how much the application initializes. initMinimalSdks runs
 * only when ads are disabled and the user token is empty; every other case runs initFullSdks. A
 * failure triggers neither call.
 */
package com.zero.you.vip;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.coroutine.ResultContinuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

// 判断token为空或非空，初始化SDK并区分风控
class TokenCheckSubscriber extends ResultContinuation<kotlin.Unit> {

    final BcBuyApplication application;

    TokenCheckSubscriber(BcBuyApplication owner) {
        this.application = owner;
    }

    /**
     * 初始化区分风控
     */
    @Override
    public void onSuccess(kotlin.Unit t) {
        // When isAdDisabled is true, the token picks the path: disabled with an empty token gives
        // the minimal set, and disabled with a token gives the full set.
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
                LogUtil.info("BcBuyApplication", "token is empty");
                //初始化特定的SDK
                application.initMinimalSdks();
            } else {
                LogUtil.info("BcBuyApplication", "token is not empty");
                //初始化所有SDK
                application.initFullSdks();
            }
        } else {
            // With ads enabled, the full set is initialized whatever the token is.
            LogUtil.info("BcBuyApplication", "非风控1");
            application.initFullSdks();
        }
    }

    @NotNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Failure is swallowed: neither initMinimalSdks nor initFullSdks runs, and nothing is logged.
     */
    @Override
    public void onFailure(@NotNull Throwable t) {

    }
}
