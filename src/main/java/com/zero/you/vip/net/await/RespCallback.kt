package com.zero.you.vip.net.await

import com.zero.you.vip.net.bean.RespBean
import app.net.adapter.c_2
import app.net.adapter.j_2
import app.net.adapter.k_2
import k.H
import k.d_2
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation

/**
 * 回调实现：将请求结果包装为 [Resp] 并恢复协程。
 *
 * @param C 业务数据类型
 */
class RespCallback<C> internal constructor(
    private val continuation: Continuation<Resp<C>>
) : j_2 {

    override fun a(requestTask: c_2<*>?, resp: H?) {
        // The body is cast unchecked to RespBean<C>. A missing body or code falls back to 10000.
        val data = (resp?.a() as RespBean<C>?)?.data
        val code = (resp?.a() as RespBean<C>?)?.code
            ?: 10000

        // A missing HTTP status also becomes 10000. Because that is neither 200 nor 0,
        // Resp.isSuccess is false in either case.
        continuation.resumeWith(
            kotlin.Result.Companion.success(
                Resp(
                    data = data,
                    code = code,
                    httpCode = resp?.b()
                        ?: 10000
                )
            )
        )

    }

    override fun a(call: d_2?, e: Throwable?) {

        // k_2 errors resume normally with their code. Codes of 600 or more are reported with
        // httpCode 200, so 404 gives 404 and 1001 gives 200.
        if (e is k_2) {
            continuation.resumeWith(
                kotlin.Result.Companion.success(
                    Resp<C>(
                        code = e.code(),
                        t = e,
                        msg = e.message,
                        httpCode = if (e.code() < 600) e.code() else HttpURLConnection.HTTP_OK
                    )
                )
            )
        } else {
            // Any other error resumes the coroutine with an exception, so awaitResponse throws it.
            continuation.resumeWith(
                kotlin.Result.Companion.failure(
                    e!!
                )
            )
        }
    }
}
