/*
 * Reports a failed HTTP response to handler, always with code -1 and a message.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

// http 请求错误回调
internal class InitNewsHttpErrorDispatch(
    private val handler: (Int, String?) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    /**
     * For httpCode 500–599 the body is ignored; otherwise a null error body falls back to
     * response.code().
     */
    fun run() = handler.invoke(
        -1,
        if (httpCode in 500..599) "服务器异常: $httpCode"
        else response.errorBody()?.string() ?: "网络异常：${response.code()}"
    )
}
