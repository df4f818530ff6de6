/*
 * Reports a failed HTTP response to onError with code -1; 5xx statuses get a fixed message, and
 * other statuses use the error body first.
 */
package com.lorrovex.hyxs.ui.activity.function

import retrofit2.Response

internal fun notifyHttpError(
    onError: (code: Int, msg: String) -> Unit,
    resultCode: Int,
    resultResponse: Response<String>
): Unit {
    onError(
        -1, if (resultCode in 500..599) {
            "服务器异常: $resultCode"
        } else {
            resultResponse.errorBody()?.string() ?: "网络异常：${resultResponse.code()}"
        }
    )
}
