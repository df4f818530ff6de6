/*
 * Turns a failed HTTP response into an onError call with code -1.
 */
package com.lorrovex.hyxs.ui.activity.function

import retrofit2.Response

internal suspend fun RemoteViewModel.notifyHttpFailure(
    onError: (Int, String) -> Unit,
    code: Int,
    method: Response<*>
) {
    // A 5xx status ignores the error body.
    onError.invoke(
        -1,
        if (code in 500..599) "服务器异常: $code"
        else method.errorBody()?.string() ?: "网络异常：${method.code()}"
    )
}
