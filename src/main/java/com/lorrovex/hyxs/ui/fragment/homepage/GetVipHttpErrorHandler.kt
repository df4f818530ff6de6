/*
 * Turns a failed HTTP response into an error callback with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

class GetVipHttpErrorHandler(
    private val onError: (Int, String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>,
) {
    operator fun invoke() {
        // Status 500–599 gives a server message; any other status uses the error body text, or the
        // response code if there is no body.
        onError(
            -1,
            when (httpCode) {
                in 500..<600 -> "服务器异常: ${httpCode}"
                else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
            }
        )
    }
}
