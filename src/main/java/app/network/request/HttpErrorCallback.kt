/*
 * Reports a failed HTTP response to onError with code -1; 5xx statuses get a fixed server message.
 */
package app.network.request

import retrofit2.Response

/** Http请求错误回调 */
internal inline fun HttpErrorCallback(
    onError: (Int, String) -> Unit,
    code: Int,
    response: Response<*>
) {
    onError(
        -1, if (code in 500..599) "服务器异常: $code"
        else response.errorBody()?.string() ?: "网络异常：${response.code()}"
    )
}
