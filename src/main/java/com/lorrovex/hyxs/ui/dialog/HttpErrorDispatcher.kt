/*
 * Reports a failed HTTP response to an error callback with code -1.
 */
package com.lorrovex.hyxs.ui.dialog

import retrofit2.Response

class HttpErrorDispatcher(
    private val function: (code: Int, msg: String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    fun invoke() {
        val msg =
            if (httpCode in 500..599) {
                "服务器异常: $httpCode"
            } else {
                // Outside 500–599, the error body text is used, or else the response's own status
                // code.
                response.errorBody()?.string() ?: "网络异常：${response.code()}"
            }
        function(-1, msg)
    }
}
