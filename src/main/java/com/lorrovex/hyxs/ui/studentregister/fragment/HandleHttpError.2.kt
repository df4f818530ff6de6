package com.lorrovex.hyxs.ui.studentregister.fragment

import retrofit2.Response

private suspend inline fun handleHttpError(
    onFailed: (code: Int, msg: String) -> Unit,
    httpCode: Int,
    response: Response<*>
) {
    // Any 5xx status gets a fixed server message. Other statuses use the error body, or the status
    // code if there is none.
    val errorMsg = when (httpCode) {
        in 500..599 -> "服务器异常: $httpCode"
        else -> response.errorBody()?.toString() ?: "网络异常：${response.code()}"
    }
    // HTTP failures always report code -1, whatever the status.
    onFailed.invoke(-1, errorMsg)
}
