/*
 * Turns a failed HTTP response into an onError call with code -1 and a message.
 */
package com.lorrovex.hyxs.ui.activity

import retrofit2.Response

suspend fun httpErrorHandlerCoroutine(
    onError: (Int, String) -> Unit,
    code: Int,
    response: Response<String>
) {
    // A status of 500–599, such as 503, gets a server-error text that includes the status. Any
    // other status uses the error body text, falling back to a network text with response.code()
    // when the body is null.
    onError(
        -1,
        when (code) {
            in 500..599 -> "服务器异常: $code"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    )
}
