/*
 * Sends a thrown error to onFailed as code -1 with its message.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * 上报请求过程中的异常
 */
internal fun reportException(
    onFailed: Function2<Int, String, kotlin.Unit>,
    error: Throwable
) {
    onFailed.invoke(-1, error.message ?: "未知错误")
}
