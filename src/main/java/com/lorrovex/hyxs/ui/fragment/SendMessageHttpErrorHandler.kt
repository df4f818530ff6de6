/*
 * Reports a failed HTTP response to a callback as code -1 with a message.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

class SendMessageHttpErrorHandler(
    private val function: (Int, String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    fun run() {
        // 5xx codes get fixed text; otherwise the error body, else the response code.
        val msg = when (httpCode) {
            in 500..599 -> "服务器异常: $httpCode"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
        function.invoke(-1, msg)
    }
}
