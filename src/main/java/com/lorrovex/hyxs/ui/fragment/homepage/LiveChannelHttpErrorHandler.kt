/*
 * Reports an HTTP failure to a callback as code -1 with a message: a server-error text for 5xx
 * codes, otherwise the error body or a network-error text with the response code.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

class LiveChannelHttpErrorHandler(
    private val action: (code: Int, message: String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    fun invokeSuspend() {
        this.action.invoke(
            -1,
            if (httpCode in 500 until 600) {
                "服务器异常: $httpCode"
            } else {
                response.errorBody()?.string() ?: "网络异常：${response.code()}"
            }
        )
    }
}
