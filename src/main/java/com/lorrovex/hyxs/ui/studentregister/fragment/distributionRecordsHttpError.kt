/*
 * Turns an HTTP error into failure code -1: codes 500 to 599 give a server-error text, others give
 * the error body or the response code.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import retrofit2.Response

internal fun StudentRegisterQueryFragment.distributionRecordsHttpError(onFailed: (code: Int, message: String) -> Unit, httpCode: Int, response: Response<*>) {
    onFailed(-1, when (httpCode) {
        in 500..599 -> "服务器异常: $httpCode"
        else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
    })
}
