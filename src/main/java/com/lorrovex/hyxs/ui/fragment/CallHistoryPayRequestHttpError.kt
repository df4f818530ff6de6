/*
 * Reports an HTTP error to the failure callback, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment

import retrofit2.Response

class CallHistoryPayRequestHttpError(private val onFailed: (code: Int, message: String) -> Unit, private val httpCode: Int,
                                     private val response: Response<*>) {

    operator fun invoke() {
        // For example, status 503 gives a server-error text with 503, while 404 gives the error
        // body, or a network text with 404 if there is no body.
        onFailed.invoke(-1, if (httpCode in 500..599) "服务器异常: $httpCode" else response.errorBody()?.string()?:"网络异常：${response.code()}")
    }
}
