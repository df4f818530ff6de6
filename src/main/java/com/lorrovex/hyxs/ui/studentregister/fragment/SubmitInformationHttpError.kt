/*
 * Maps a failed HTTP response to onResult with code -1 and a message.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import retrofit2.Response

/**
 * 处理信息提交接口 HTTP 错误。
 */
internal fun StudentRegisterQueryFragment.handleSubmitInformationHttpError(
    onResult: (code: Int, msg: String) -> Unit,
    httpCode: Int,
    response: Response<*>,
) {
    // Any 5xx status reports only its code; otherwise the error body text is sent, and a missing
    // body falls back to the response's status code.
    val msg = if (httpCode in 500..599) {
        "服务器异常: $httpCode"
    } else {
        response.errorBody()?.string() ?: "网络异常：${response.code()}"
    }
    onResult.invoke(-1, msg)
}
