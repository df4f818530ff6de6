/*
 * Passes a throwable's message, or a fallback, to onError with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * 网络异常回调
 */
fun ExceptionReporter(onError: (code: Int, message: String) -> Unit, throwable: Throwable) {
    onError(-1, throwable.message ?: "未知错误")
}
