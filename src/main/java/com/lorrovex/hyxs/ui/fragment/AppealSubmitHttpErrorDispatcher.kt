/*
 * Turns a failed HTTP response into one onFailed call, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

class AppealSubmitHttpErrorDispatcher(
    private val onFailed: (Int, String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    fun dispatch() {
        // Codes 500 to 599 get a fixed server message naming the code; any other code uses the
        // error body text, or a message with response.code() when there is no body.
        val message = when (httpCode) {
            in 500..599 -> "服务器异常: $httpCode"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
        onFailed(-1, message)
    }
}
