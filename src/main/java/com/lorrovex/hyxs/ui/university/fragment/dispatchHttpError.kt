/*
 * Turns an HTTP failure into an onFailed call with code -1; 5xx codes get a fixed text, others the
 * error body.
 */
package com.lorrovex.hyxs.ui.university.fragment

import retrofit2.Response

private fun dispatchHttpError(onFailed: ((Int, String) -> Unit)?, httpCode: Int, response: Response<*>) {
    val errorMessage = when (httpCode) {
        in 500..599 -> "服务器异常: $httpCode"
        else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
    }
    onFailed?.invoke(-1, errorMessage)
}
