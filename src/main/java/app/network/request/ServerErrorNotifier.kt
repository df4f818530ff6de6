/*
 * Reports a failed HTTP reply to onError with code -1, using a fixed message for 5xx statuses or
 * else the error body.
 */
package app.network.request

import retrofit2.Response

internal suspend fun ServerErrorNotifier(
    onError: (code: Int, message: String) -> Unit,
    errorCode: Int,
    response: Response<String>
) {
    val errorMsg = when (errorCode) {
        in 500..599 -> "服务器异常: $errorCode"
        else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
    }
    onError(-1, errorMsg)
}
