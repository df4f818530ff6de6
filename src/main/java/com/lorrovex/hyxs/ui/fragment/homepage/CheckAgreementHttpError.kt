/*
 * Reports an HTTP error to onFailed with code -1: 5xx statuses get a server-error message, and
 * others get the error body text or the status code.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

@JvmName("checkAgreementHttpError")
fun checkAgreementHttpError(onFailed: (code: Int, message: String) -> Unit, httpCode: Int, response: Response<*>) {
    onFailed(
        -1,
        when (httpCode) {
            in 500..599 -> "服务器异常: $httpCode"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    )
}
