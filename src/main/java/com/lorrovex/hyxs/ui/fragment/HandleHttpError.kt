/*
 * Reports a failed HTTP response to onError with code -1; 5xx codes get a fixed server message,
 * others the error body text when present.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

private fun handleHttpError(
    onError: (Int, String) -> Unit,
    code: Int,
    response: Response<*>
) {
    val msg = when (code) {
        in 500..599 -> "服务器异常: $code"
        else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
    }
    onError.invoke(-1, msg)
}
