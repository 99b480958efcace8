/*
 * Serves as the failure callback for a load: it logs the throwable under the fragment's tag, runs
 * the deferred load, and then shows the error view.
 */
package com.zero.you.vip.fragments

import com.ralradex.base.common.util.LogUtil

/**
 * 加载异常处理器：记录日志，执行后续处理，并显示网络异常视图。
 *
 * @param fragment 所属 ShoppingRightFragment
 */
internal class FetchErrorHandler(
    private val fragment: ShoppingRightFragment
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        LogUtil.error(fragment.tagOf(), throwable.message, throwable)
        fragment.runDeferredLoad()
        fragment.showErrorViewOf()
    }
}
