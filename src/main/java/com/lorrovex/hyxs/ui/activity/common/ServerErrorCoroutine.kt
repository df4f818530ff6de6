/*
 * Reports an HTTP failure with code -1: 5xx gives a fixed message plus status, others give the
 * error body or a fallback.
 */
package com.lorrovex.hyxs.ui.activity.common

import retrofit2.Response

internal suspend inline fun ServerErrorCoroutine(
    callback: (Int, String) -> Unit,
    code: Int,
    response: Response<*>
) {
    callback(-1, when (code) {
        in 500..599 -> "服务器异常: $code"
        else -> response.errorBody()?.string() ?: "网络异常："+response.code()
    })
}
