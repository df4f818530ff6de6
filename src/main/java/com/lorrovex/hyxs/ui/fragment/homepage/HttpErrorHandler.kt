package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

/**
 * Reports an HTTP failure to onError with code -1; codes 500 to 599 get a server error message.
 */
internal class HttpErrorHandler(
    private val stage: ((code: Int, error: String) -> Unit),
    private val code: Int,
    private val response: Response<*>
) {
    fun run() {
        stage(
            -1,
            if (code in 500..599) {
                "服务器异常: ${code}"
            } else {
                // Otherwise the error body's text is used, and the status code is shown only
                // when there is no error body.
                response.errorBody()?.string() ?: ("网络异常：${response.code()}")
            }
        )
    }
}
