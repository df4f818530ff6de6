/*
 * Reports a status as code -1: 5xx yields a text containing the status, and others yield the error
 * body or a fallback with the response code.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

suspend inline fun Int.httpErrorDispatch(callback: (code: Int, message: String) -> Unit, response: Response<String>) {
    callback.invoke(-1, when (this) {
        in 500..599 -> "服务器异常: $this"
        else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
    })
}
