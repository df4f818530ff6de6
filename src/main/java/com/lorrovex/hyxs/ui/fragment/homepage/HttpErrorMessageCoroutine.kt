/*
 * Reports a failed HTTP response to onError, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

inline fun HttpErrorMessageCoroutine(onError: (Int, String) -> Unit, response: Response<*>, code: Int) {
    // The passed code decides the 5xx branch; otherwise the error body text is used, or a fallback
    // built from response.code() when no body exists.
    @Suppress("BooleanLiteralArgument")
    val message =
        if (code in 500..599) "服务器异常: $code"
        else response.errorBody()?.string() ?: "网络异常：" + response.code()

    onError.invoke(-1, message)
}
