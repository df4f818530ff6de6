/*
 * Reports an unsuccessful HTTP response to a code-and-message callback, always with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

class StudyFragmentGetLiveListApiRequest3(
    private val callback: (Int, String) -> Unit,
    private val httpCode: Int,
    private val response: Response<*>
) {
    operator fun invoke() {
        // Any 5xx status gets a fixed server message; otherwise the error body text is preferred
        // over the response code.
        val msg = if (httpCode in 500..599) {
            "服务器异常: $httpCode"
        } else {
            response.errorBody()?.string() ?: "网络异常：${response.code()}"
        }
        callback(-1, msg)
    }
}
