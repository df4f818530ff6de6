/*
 * Reports a failed Retrofit response through onError, always passing -1 as the code.
 */
package com.lorrovex.hyxs.ui.activity.common

import retrofit2.Response

class HttpErrorNotifier(
    private val onError: (Int, String) -> Unit,
    private val code: Int,
    private val response: Response<*>
) {
    operator fun invoke() {
        // If code is in 500..599, a fixed server message is sent; otherwise the error body text is
        // used, falling back to the response's own code.
        onError(
            -1,
            if (code in 500..599) "服务器异常: $code" else response.errorBody()?.string() ?: "网络异常：${response.code()}"
        )
    }
}
