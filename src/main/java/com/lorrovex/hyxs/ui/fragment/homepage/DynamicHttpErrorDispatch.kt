/*
 * Reports an HTTP error response as failure code -1 with a readable message.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

class DynamicHttpErrorDispatch(
    private val onFailed: (Int, String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    fun run() {
        // Any status from 500 to 599, such as 503, gives a fixed server-error text that includes
        // the code. Any other status uses the error body, or the status code when there is no
        // body.
        val msg = when (httpCode) {
            in 500 until 600 -> "服务器异常: $httpCode"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
        onFailed.invoke(-1, msg)
    }
}
