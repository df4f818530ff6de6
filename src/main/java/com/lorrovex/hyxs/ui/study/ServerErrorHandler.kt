/*
 * Reports a failed HTTP response to the error callback with code -1, using a fixed message for 5xx
 * statuses and otherwise the error body text.
 */
package com.lorrovex.hyxs.ui.study

import retrofit2.Response

class ServerErrorHandler(
    private val callback: (code: Int, message: String) -> Unit,
    private val code: Int,
    private val response: Response<*>
) {
    fun run() = callback.invoke(
        -1,
        if (code in 500..599) {
            "服务器异常: $code"
        } else {
            response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    )
}
