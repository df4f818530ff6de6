/*
 * Calls onError(-1, text): a 5xx status gives a server message, and any other status gives the
 * error body or the status.
 */
package com.lorrovex.hyxs.ui.activity

import retrofit2.Response

suspend fun HttpErrorCoroutine(onError: (Int, String) -> Unit, code: Int, response: Response<*>) {

    onError(-1, when (code) {
        in 500..599 -> "服务器异常: $code"
        else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
    })

}
