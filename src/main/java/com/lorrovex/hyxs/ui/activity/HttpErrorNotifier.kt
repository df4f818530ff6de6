/*
 * Reports a failed HTTP response to an error callback as code -1.
 */
package com.lorrovex.hyxs.ui.activity

import retrofit2.Response

class HttpErrorNotifier(
    private val onError : (Int, String) -> Unit,
    private val code: Int,
    private val response: Response<*>
) {
    suspend fun invoke() {
        // For example, 503 yields 服务器异常: 503, while 404 yields the error body text or, without
        // one, 网络异常：404.
        onError(-1, when(code in 500..599){
            true -> {"服务器异常: $code"}
            false -> {response.errorBody()?.string() ?: "网络异常：${response.code()}"}
        })
    }
}
