/*
 * Reports a throwable as code -1 with its message or a fallback.
 */
package com.lorrovex.hyxs.ui.fragment

suspend inline fun Throwable.exceptionDispatch(callback: (code: Int, message: String) -> Unit) {
    callback.invoke(-1, message ?: "未知错误")
}
