/*
 * Error callback for the splash startup flow. It ignores the `Throwable` and dismisses loading
 * before showing the error.
 */
package com.zero.you.vip.activity

/**
 * 启动逻辑失败时的回调：停止 loading 并显示网络异常提示。
 */
internal class SplashErrorHandler(
    private val activity: SplashActivity
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        activity.dismissLoadingDialog()
        activity.showNetworkError()
    }
}
