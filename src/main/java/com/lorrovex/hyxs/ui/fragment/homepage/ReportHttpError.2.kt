package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

internal fun reportHttpError(onFailed: (Int, String) -> Unit, httpCode: Int, response: Response<*>) {
    // Any status from 500 to 599 gets a fixed server message, and the error body is ignored.
    val text = when (httpCode) {
        in 500..599 -> {
            "服务器异常: $httpCode"
        }
        else -> {
            response.errorBody()?.toString() ?: "网络异常：${response.code()}"
        }
    }
    onFailed.invoke(-1, text)
}
