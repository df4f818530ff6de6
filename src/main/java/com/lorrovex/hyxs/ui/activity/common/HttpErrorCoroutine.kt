/*
 * Turns a failed HTTP response into a callback message, always with code -1.
 */
package com.lorrovex.hyxs.ui.activity.common

import retrofit2.Response

class HttpErrorCoroutine(
    private val callback: (Int, String) -> Unit,
    private val code: Int,
    private val response: Response<*>,
) {
   fun invokeSuspend() {
        // A code of 503 gives the server-error text with 503; a 404 uses the error body, or the
        // status message if there is none.
        val message = if (code in 500..599) "服务器异常: $code" else response.errorBody()
            ?.string() ?: ("网络异常：" + response.message())
        callback.invoke(-1, message)
   }
}
