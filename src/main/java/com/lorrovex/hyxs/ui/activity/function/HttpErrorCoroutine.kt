/*
 * Turns a failed Retrofit response into a message and reports it to the callback with code -1.
 */
package com.lorrovex.hyxs.ui.activity.function

import retrofit2.Response

private suspend fun httpError(callback: (Int, String) -> Unit, code: Int, resp: Response<*>) {
    val msg = when {
        // Server errors take priority over any error body, so code 503 yields the server-error
        // text with 503 appended.
        code in 500..599 -> "服务器异常: $code"
        resp.errorBody() != null -> resp.errorBody()!!.string()
        else -> "网络异常：${resp.message()}"
    }
    callback(-1, msg)
}
