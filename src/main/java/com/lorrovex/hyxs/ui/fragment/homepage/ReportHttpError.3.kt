package com.lorrovex.hyxs.ui.fragment.homepage

import retrofit2.Response

private fun reportHttpError(callback: (Int, String?) -> Unit, it: Int, result: Response<*>) {
    // Status codes 500 to 599 get a fixed message that ignores the error body.
    val error = if (it >= 500 && it < 600)
        "服务器异常: $it"
    else
        result.errorBody()?.toString() ?: "网络异常：${result.code()}"
    callback(-1, error)
}
