/*
 * Turns a failed HTTP response into a code -1 failure message.
 */
package com.lorrovex.hyxs.ui.dialog

import retrofit2.Response

/**
 * HTTP 错误分类上报（统一走 FailedCallback：code=-1，message 描述错误）。
 */
internal fun reportHttpError(
    onError: FailedCallback,
    httpCode: Int,
    response: Response<*>,
) {
    // 5xx codes get a fixed server-error text; other codes prefer the error body.
    val errorMsg = if (httpCode in 500..599) {
        "服务器异常: $httpCode"
    } else {
        response.errorBody()?.string() ?: "网络异常：${response.code()}"
    }
    onError(-1, errorMsg)
}
