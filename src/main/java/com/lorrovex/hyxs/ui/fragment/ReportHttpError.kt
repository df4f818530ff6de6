/*
 * Reports an HTTP failure to onFailed with code -1; a 5xx code gives a fixed server message, and
 * other codes give the error body text.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

// HTTP 错误路由至 onFailed
internal fun reportHttpError(
    onFailed: (code: Int, message: String) -> Unit,
    httpCode: Int, response: Response<*>
) {
    val errMsg = if (httpCode in 500..599) {
        "服务器异常: $httpCode"
    } else {
        response.errorBody()?.string() ?: "网络异常：${response.code()}"
    }
    onFailed(-1, errMsg)
}
