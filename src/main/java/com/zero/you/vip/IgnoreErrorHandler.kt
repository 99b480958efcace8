/*
 * Error handler that swallows any throwable passed to it without reporting it.
 */
package com.zero.you.vip

internal object IgnoreErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        // do nothing here
    }
}
