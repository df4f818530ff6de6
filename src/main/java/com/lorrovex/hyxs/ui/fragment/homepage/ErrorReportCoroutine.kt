/*
 * Reports a failed HTTP response to callback, always passing -1 as the code.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

internal inline fun errorReportCoroutine(
    callback: (Int, String) -> Unit, code: Int, response: Response<String?>
) {
    when (code) {
        in 500..599 -> callback.invoke(-1, "服务器异常: $code")
        else -> {
            // The error body text is used when present; otherwise the message shows
            // response.code().
            callback.invoke(-1, response.errorBody()?.string() ?: "网络异常：${response.code()}")
        }
    }
}
