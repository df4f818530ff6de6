/*
 * Reports an HTTP failure to a callback, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

internal fun reportBannerHttpError(function: (Int, String) -> Unit, httpCode: Int, response: Response<*>) {
    // For statuses 500–599 the message is a server error; otherwise it is the error body, or the
    // response code if there is none.
    function.invoke(-1, if (httpCode in 500..599) "服务器异常: $httpCode" else response.errorBody()?.string() ?: "网络异常：${response.code()}")
}
