/*
 * Sends a throwable's message, or fallback text, to onError as code -1.
 */
package app.network.request

/** 异常结果回调 */
internal inline fun ThrowableCallback(onError: (Int, String) -> Unit, error: Throwable) {
    onError(-1, error.message ?: "未知错误")
}
