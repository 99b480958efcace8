package com.zero.you.vip.net.await

import com.zero.you.vip.net.bean.RespBean
import app.net.adapter.ApiException
import app.net.adapter.RequestTask
import app.net.adapter.ResultCallback
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation

/**
 * 回调实现：将请求结果包装为 [Resp] 并恢复协程。
 *
 * @param B 请求参数类型
 * @param C 业务数据类型
 */
class RespCallback<B, C> internal constructor(
    private val continuation: Continuation<Resp<C>>
) : ResultCallback<B, RespBean<C>> {

    override fun onSuccess(requestTask: RequestTask<B, RespBean<C>>?, resp: Response<RespBean<C>>?) {
        // A missing body or code falls back to 10000.
        val data = resp?.body()?.data
        val code = resp?.body()?.code
            ?: 10000

        // A missing HTTP status also becomes 10000. Because that is neither 200 nor 0,
        // Resp.isSuccess is false in either case.
        continuation.resumeWith(
            kotlin.Result.Companion.success(
                Resp(
                    data = data,
                    code = code,
                    httpCode = resp?.code()
                        ?: 10000
                )
            )
        )

    }

    override fun onFailure(call: Call<RespBean<C>>?, e: Throwable?) {

        // ApiException errors resume normally with their code. Codes of 600 or more are reported with
        // httpCode 200, so 404 gives 404 and 1001 gives 200.
        if (e is ApiException) {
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
