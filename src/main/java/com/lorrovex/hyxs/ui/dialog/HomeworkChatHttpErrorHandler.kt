/*
 * Reports an HTTP failure to callback with code -1. Status 500–599 gets a server-error text, while
 * other statuses get the error body or the status code.
 */
package com.lorrovex.hyxs.ui.dialog

import retrofit2.Response

class HomeworkChatHttpErrorHandler(
    private val callback: (Int, String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    fun invokeSuspend() = callback.invoke(
        -1,
        when(httpCode) {
            in 500..599 -> "服务器异常: ${httpCode}"
            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
    )
}
