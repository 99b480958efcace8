/*
 * Splits Continuation.resumeWith into onSuccess and onFailure, so implementers write two plain
 * methods.
 */
package com.zero.you.vip.coroutine

import kotlin.coroutines.Continuation

/**
 * 便于调用的Continuation
 *
 */
abstract class ResultContinuation<T> : Continuation<T> {

    override fun resumeWith(result: Result<T>) {
        // A null exception means success, so getOrThrow cannot throw here.
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            onSuccess(result.getOrThrow())
        } else {
            onFailure(throwable)
        }
    }

    abstract fun onSuccess(value: T)

    abstract fun onFailure(exception: Throwable)

}
