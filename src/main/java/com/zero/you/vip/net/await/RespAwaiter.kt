package com.zero.you.vip.net.await

import com.zero.you.vip.net.bean.RespBean
import app.net.adapter.RetryableCall
import kotlin.coroutines.suspendCoroutine

/**
 * 回调实现协程方法，返回包含实际数据的[Resp]。
 */
suspend fun <B, C> awaitResponse(call: RetryableCall<B, RespBean<C>>): Resp<C> =
    suspendCoroutine { continuation ->
        call.enqueue(RespCallback(continuation))
    }
