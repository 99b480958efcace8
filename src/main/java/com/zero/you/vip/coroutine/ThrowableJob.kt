/*
 * Pairs a launched Job with one failure callback. A throwable dispatched before a callback is
 * attached is held and delivered on attach, and each held throwable is delivered once. job must be
 * set before attachThrowableCallback.
 */
package com.zero.you.vip.coroutine

import kotlinx.coroutines.Job

/**
 * 外部可以获得异常的协程引用
 */
class ThrowableJob {

    lateinit var job: Job

    private var throwableCallback: ((Throwable) -> Unit)? = null

    /**
     * 异常发生了，但是callback未注册
     */
    private var pendingThrowable: Throwable? = null

    fun dispatchThrowable(throwable: Throwable) {
        // A newer throwable overwrites one that has not been delivered yet.
        pendingThrowable = throwable
        invokePendingCallback()
    }

    /**
     * 只做最简单的处理，应用可以简单的选择cancel 或其他处理
     */
    fun attachThrowableCallback(callback: (Throwable) -> Unit): Job {
        throwableCallback = callback
        // A failure that came before the callback was attached is delivered now.
        invokePendingCallback()
        return job
    }

    fun invokePendingCallback() {
        pendingThrowable?.run {
            // With no callback yet, the throwable stays pending.
            val callback = throwableCallback ?: return
            callback.invoke(this)
            pendingThrowable = null
        }
    }
}
