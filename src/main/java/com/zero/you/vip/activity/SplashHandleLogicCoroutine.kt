package com.zero.you.vip.activity

import com.zero.you.vip.ad.AdIdConfigManager
import com.zero.you.vip.ad.AdPriorityManager
import com.zero.you.vip.ad.OnlineParamsManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 处理启动逻辑（协程版）。
 *
 * 利用 coroutineScope + awaitAll 并发执行两个异步操作：
 * 1. async block1：OnlineParamsManager.initOnlineParams()
 * 2. async block2：AdPriorityManager.getAdPriority()
 * 两者完成后执行广告 ID 初始化与上报，再根据在线参数状态跳转下一页或显示网络异常提示。
 */
internal suspend fun SplashActivity.handleLogic() {
    // block1 & block2 并发执行，等待两者完成
    coroutineScope {
        // awaitAll throws as soon as either call fails and cancels the other. The results are
        // discarded. The ID init below runs only after both finish.
        listOf(
            async { OnlineParamsManager.getInstance().initOnlineParams(true) },
            async { AdPriorityManager.instance.getAdPriority() }
        ).awaitAll()
    }

    // 初始化广告 ID 配置
    AdIdConfigManager.init()
    // 上报启动事件
    reportLaunchEvent()

    // 停止 loading
    dismissLoadingDialog()

    if (OnlineParamsManager.getInstance().isLoaded) {
        // 跳转下一页
        jumpToNext()
    } else {
        // 显示网络异常提示
        showNetworkError()
    }
}
