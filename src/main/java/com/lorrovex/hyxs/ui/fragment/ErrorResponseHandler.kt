/*
 * Reports an unsuccessful HTTP response to the failure callback, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

// 统一处理异常回调
class ErrorResponseHandler(private val function: (code: Int, message: String) -> Unit,
                                   private val httpCode: Int, private val response: Response<*>) {
    fun handle() {
        // For example, 503 gives "服务器异常: 503". A 404 passes the error body text, or "网络异常：" plus
        // response.code() when there is no body.
        function.invoke(-1, when (httpCode) {
            in 500..599 -> "服务器异常: ${httpCode}"

            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        })
    }
}
