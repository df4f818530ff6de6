/*
 * Calls the action with type -1: codes 500–599 give a server message; otherwise the error body, or
 * else the response code.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import retrofit2.Response

internal fun reportHttpFailure(
    action: (Int, String) -> Unit,
    code: Int,
    response: Response<*>,
) {
    action(
        -1,
        when (code) {
            in 500..599 -> "服务器异常: $code"
            else -> response.errorBody()?.string() ?: "网络异常：" + response.code()
        }
    )
}
