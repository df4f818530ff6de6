/*
 * Reports an HTTP failure with code -1. A 5xx status gets a fixed server message, and any other
 * status gets the error body text or the status code.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

private inline fun <reified T> reportHttpFailure(
    function: (Int, String) -> Unit,
    httpCode: Int,
    response: Response<T>
) {
    function(
        -1,
        when (httpCode) {
            in 500..599 -> "服务器异常: $httpCode"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    )
}
