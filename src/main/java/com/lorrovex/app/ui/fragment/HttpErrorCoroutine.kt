/*
 * Turns a failed HTTP response into one onError call, always with code -1.
 */
package com.lorrovex.app.ui.fragment

import retrofit2.Response

internal fun httpErrorCoroutine(onError: (code: Int, message: String) -> Unit, code: Int, response: Response<String>) {
    // A 503 gives "服务器异常: 503". A 404 with no error body gives "网络异常：404". For non-5xx codes, a
    // present error body is used verbatim.
    onError(
        -1, when (code) {
            in 500..599 -> "服务器异常: $code"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    )
}
