/*
 * Turns a non-2xx Retrofit response into an onError call with code -1.
 */
package com.lorrovex.app.ui.fragment

import retrofit2.Response

/**
 * 说明 请求失败且无 Throwable 时的错误通知（如 5xx）。
 *
 */
class HttpErrorHandler(
    private val callback: (Int, String) -> Unit,
    private val code: Int,
    private val response: Response<*>,
) {
    operator fun invoke() {
        // A 503 gives the fixed server message with 503; a 404 gives the error body text, or the
        // fallback with the status if there is no body.
        val message = when (code) {
            in 500..599 -> "服务器异常: $code"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
        callback(-1, message)
    }
}
