/*
 * Reports a failed HTTP response to the callback with code -1. A status of 500–599 gives fixed
 * server text, and any other status gives the error body or a fallback with the status.
 */
package com.lorrovex.hyxs.ui.activity

import retrofit2.Response

class HttpErrorCallback(private val callback: (code: Any?, message: Any?) -> Unit, private val code: Int, private val response: Response<String>) {
    operator fun invoke() {
        callback.invoke(-1, when (code) {
            in 500..599 -> "服务器异常: $code"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        })
    }
}
