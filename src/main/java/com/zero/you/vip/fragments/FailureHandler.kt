/*
 * Reports any thrown error as false to the optional callback.
 */
package com.zero.you.vip.fragments

class FailureHandler(val callback: ((Boolean) -> Unit)?) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback?.invoke(false)
    }
}
