/*
 * Reports a caught throwable to a callback as code -1, with its message or a fixed fallback text.
 */
package com.lorrovex.hyxs.ui.activity.common

class ExceptionErrorCoroutine(
    private val callback: (Int, String) -> Unit,
    private val e: Throwable,
) {
    fun invokeSuspend() {
        callback.invoke(-1, e.message ?: "未知错误")
    }
}
