/*
 * Turns an HTTP error into a code -1 callback message, using the error body except for 5xx
 * statuses.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

private suspend inline fun ClassDynamicFragment.goodCommentHttpError(
    callback: (Int, String) -> Unit,
    httpCode: Int,
    errorResponse: Response<*>
) {
    val message = when(httpCode) {
        in 500..599 -> "服务器异常: $httpCode"
        else -> errorResponse.errorBody()?.string() ?: "网络异常：${errorResponse.code()}"
    }
    callback(-1, message)
}
