package com.lorrovex.hyxs.ui.activity.common

import retrofit2.Response

/**
 * 网络异常异常处理器
 * */
inline fun httpErrorHandler(
    onError: (Int, String) -> Unit, code: Int, response: Response<*>
) = onError(
    -1,
    if (code in 500 until 600)
        "服务器异常: $code"
    else
        response.errorBody()?.string() ?: "网络异常：${response.code()}"
)
