/*
 * ResultContinuation with an empty context that ignores success values and prints failure stack
 * traces; subclasses can override either hook.
 */
package com.zero.you.vip.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 仅仅打印异常堆栈
 *
 */
open class PrintingContinuation<T> : ResultContinuation<T>() {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun onSuccess(value: T) {}

    override fun onFailure(exception: Throwable) {
        exception.printStackTrace()
    }

}
