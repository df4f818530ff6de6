/*
 * Reports a failed HTTP response to onError, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

internal suspend fun httpErrorSuspend(
    onError: (Int, String) -> Unit,
    code: Int,
    response: Response<*>
) {
    // A code of 500 to 599 gives a fixed server message; any other prefers the error body text,
    // then falls back to the response's own code.
    val message = if (code in 500..599) {
        "服务器异常: $code"
    } else {
        response.errorBody()?.string() ?: ("网络异常：" + response.code())
    }
    onError.invoke(-1, message)
}
