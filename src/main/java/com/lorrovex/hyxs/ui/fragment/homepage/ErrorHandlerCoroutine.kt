/*
 * Turns a failed HTTP response into one message and passes it to onError, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

/**
 * 将 HTTP 错误转换为错误信息并回调
 */

suspend fun ErrorHandlerCoroutine(onError: (Int, String) -> Unit, errorCode: Int, response: Response<*>) {
    // Codes 500–599 ignore the body, so 503 gives the server-error text.
    val errorMessage = when (errorCode) {
        in 500..599 -> "服务器异常: $errorCode"
        else -> response.errorBody()?.string() ?: ("网络异常：${response.code()}")
    }
    onError.invoke(-1, errorMessage)
}
