/*
 * Small extensions: a null-or-empty string fallback, number formatting with at most two decimals,
 * suspending until a web page finishes loading, and launchSafe, which hands failures to a
 * ThrowableJob instead of letting them propagate.
 */
package com.zero.you.vip.coroutine

import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.fragments.BaseWebViewFragment
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kotlin 扩展
 */
fun <T : CharSequence> T?.firstNonEmpty(default: T) = if (this.isNullOrEmpty()) default else this

/**
 * Shared format. "#.##" drops trailing zeros and rounds to two places: 200 gives "200" and 3.456
 * gives "3.46".
 */
private val decimalFormat = DecimalFormat("#.##")

/**
 * 简单的格式化为字符串，比如200 -> "¥200"
 */
fun Number.formatWithCurrency() = "¥${decimalFormat.format(this)}"

/**
 * 所有数字格式化为最多两位小数
 */
fun Number.formatToTwoFraction(): String = decimalFormat.format(this)

/**
 * 挂起，直到页面加载完毕
 */
suspend fun BaseWebViewFragment.awaitPageFinished() {
    // Returns at once when isInitialized() is true; otherwise it suspends until the next
    // onPageFinished resumes it.
    if (isInitialized()) {
        return
    }

    return suspendCoroutine { continuation ->
        setWebViewCallback(PageFinishedContinuation(continuation))
    }
}

/**
 * 捕获了异常的协程启动器,外部可以监听到异常
 */
fun CoroutineScope.launchSafe(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): ThrowableJob {
    val throwableJob = ThrowableJob()
    // Adding the handler under the CoroutineExceptionHandler key replaces any handler already in
    // context. Because block runs inside try/catch, its exceptions, cancellation included, go to
    // dispatchThrowable rather than to the handler.
    throwableJob.job = this.launch(context + CoroutineErrorHandler(CoroutineExceptionHandler)) {
        try {
            block.invoke(this)
        } catch (throwable: Throwable) {
            //捕获异常并交给ThrowableJob分发
            LogUtil.error("CoroutineScope", "exception has been catch ", throwable)
            throwableJob.dispatchThrowable(throwable)
        }
    }
    // job is set before returning, so attachThrowableCallback can return it.
    return throwableJob
}
