/*
 * Reports an HTTP failure to onFailed, always with code -1.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import retrofit2.Response

/**
 * 上报 HTTP 请求失败
 */
internal fun reportHttpError(
    onFailed: Function2<Int, String, kotlin.Unit>,
    code: Int,
    errorBody: Response<*>
) {
    // A code such as 503 gives a server-error text; other codes use the error body, or else the
    // response's status code.
    val msg = if (code in 500..599) "服务器异常: $code" else errorBody.errorBody()?.string()
        ?: "网络异常：${errorBody.code()}"
    onFailed.invoke(-1, msg)
}
