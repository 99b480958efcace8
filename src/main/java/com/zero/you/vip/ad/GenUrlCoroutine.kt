/*
 * Shows a loading dialog, requests a generated link in parallel with a fixed wait, then sends a
 * successful payload to an open action or a failure code to an error handler.
 */
package com.zero.you.vip.ad

import android.content.Context
import com.zero.you.pin.R
import com.zero.you.vip.platform.Platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * [ThirdAppLinkManager] 生成跳转链接的协程主体：
 *
 * 1. 弹出 loading 弹窗（提示正在唤起 [Platform]）。
 * 2. 异步请求链接，并至少等待 [ThirdAppLinkManager.timeoutMs] 后再取结果。
 * 3. 按照结果分支：
 *    - **成功且有数据**：向调用者回调 0，执行 [lastAction]，再关闭弹窗；
 *    - **失败**：先关闭弹窗，再以结果码回调（未传回调时使用默认处理）。
 *
 * - [manager]：[ThirdAppLinkManager] 实例，用于创建弹窗与请求链接。
 * - [context]：用于加载布局的上下文。
 * - [url]：待跳转的原始 URL。
 * - [isActivityUrl]：是否为活动链接。
 * - [genUrlCallback]：调用者回调，参数为结果码（成功为 0，失败为错误码）。
 * - [lastAction]：真正打开 App 的最终动作，仅在请求成功时执行，参数为请求返回的数据。
 */
internal suspend fun <T> CoroutineScope.genUrlCoroutine(
    manager: ThirdAppLinkManager,
    context: Context,
    platform: Platform,
    url: String,
    promoPosition: String,
    isActivityUrl: Boolean,
    genUrlCallback: ((Int) -> Unit)?,
    lastAction: (T) -> Unit
) {
    val dialog = manager.createDialog(context, R.layout.layout_jump_thirdapp, platform.name)
    dialog.show()
    val deferred = async {
        manager.safeRequestWithData<T>(
            platform,
            url,
            promoPosition,
            isActivityUrl
        )
    }
    // The delay runs while the async request is in flight, so the total wait is the longer of
    // timeoutMs and the request time; a fast reply still waits the full timeoutMs.
    delay(ThirdAppLinkManager.timeoutMs)
    val data = deferred.await()
    // With no caller callback, a failure goes to a NetworkErrorToast built from context, while a
    // success reports nothing.
    val callback = genUrlCallback ?: NetworkErrorToast(context)
    if (data.isSuccess && data.payload != null) {
        genUrlCallback?.invoke(0)
        // The payload was checked non-null in the condition above; the dialog is only dismissed
        // after lastAction returns.
        lastAction.invoke(data.payload!!)
        dialog.dismiss()
    } else {
        dialog.dismiss()
        callback.invoke(data.code)
    }

}
