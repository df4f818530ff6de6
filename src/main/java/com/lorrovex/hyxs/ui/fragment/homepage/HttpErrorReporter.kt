/*
 * Reports a failed HTTP response as onError(-1, message); for example, 503 gives a server-error
 * text, while 404 gives the error body or a fallback.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

/**
 * HTTP错误回调
 */
fun HttpErrorReporter(onError: (code: Int, message: String) -> Unit, httpCode: Int, call: Response<*>) {
    val message = if (httpCode in 500..599) "服务器异常: $httpCode" else call.errorBody()?.string() ?: "网络异常：${call.code()}"
    onError(-1, message)
}
