/*
 * Reports an HTTP failure to a callback, always with code -1, choosing the message text from the
 * status code.
 */
package com.lorrovex.hyxs.helper

import retrofit2.Response

internal class UpdateGetuiIdHttpErrorHandler(
    private val function: (Int, String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    fun run() {
        // For example, 503 gives a server message containing 503, while 404 passes the error body,
        // or a message containing response.code() if there is none.
        function(
            -1,
            when (httpCode) {
                in 500..599 -> "服务器异常: $httpCode"
                else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
            }
        )
    }
}
