/*
 * Holds one request outcome: data, error, business code, message and HTTP status. code and
 * httpCode default to 500. isSuccess needs HTTP 200 and business code 0, so a Resp built with
 * defaults fails.
 */
package com.zero.you.vip.net.await

/**
 * 服务端实际返回的数据。
 *
 * 即声明回调方法返回类型为该类型，在[RespCallback]中返回协程数据。
 *
 * @param C 服务端实际返回数据类型。
 */
data class Resp<out C>(
    val data: C? = null,
    val t: Throwable? = null,
    val code: Int = DEFAULT_CODE,
    val msg: String? = null,
    val httpCode: Int = DEFAULT_CODE
) {

    companion object {
        private const val DEFAULT_CODE = 500
        private const val DEFAULT_CODE_OK = 200
        private const val DEFAULT_CODE_FAIL = 0
    }

    val isSuccess: Boolean
        get() =
            httpCode == DEFAULT_CODE_OK && code == DEFAULT_CODE_FAIL

    val hasData: Boolean
        get() =
            isSuccess && null != data
}
