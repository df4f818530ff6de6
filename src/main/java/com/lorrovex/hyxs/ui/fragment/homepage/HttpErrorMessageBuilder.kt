/*
 * Builds the text for a non-2xx response and reports it through onError with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

inline fun httpErrorMessageBuilder(onError: ((Int, String) -> Unit), code: Int, response: Response<String>) {
    // A 5xx status gets a fixed text with the code. Other statuses use the error body, and the
    // code if there is no body.
    val message = if (code in 500..599) {
        "服务器异常: $code"
    } else {
        response.errorBody()?.string() ?: "网络异常：${response.code()}"
    }

    onError(-1, message)
}
