package com.lorrovex.hyxs.ui.activity.common

import retrofit2.Response

class NetworkErrorCoroutine(
    private val onError: (Int, String) -> Unit,
    private val code: Int,
    private val response: Response<*>
) {
    fun execute() {
        // 5xx codes get a fixed server message. Otherwise the error body text is used unless it
        // renders as "null", which falls back to the status code.
        val message = when (code) {
            in 500..599 -> "服务器异常: $code"
            else -> "${response.errorBody()?.string()}".takeIf { it != "null" } ?: "网络异常：${response.code()}"
        }
        // -1 marks a transport-level failure rather than a server result code.
        onError(-1, message)
    }
}
