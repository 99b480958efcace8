/*
 * Context element that logs uncaught coroutine exceptions under the "CoroutineScope" tag and does
 * nothing else with them. launchSafe installs it under CoroutineExceptionHandler's key, so the
 * context uses it as the exception handler.
 */
package com.zero.you.vip.coroutine

import com.ralradex.base.common.util.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 协程异常处理器
 */
class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtil.error("CoroutineScope", exception.message, exception)
    }
}
